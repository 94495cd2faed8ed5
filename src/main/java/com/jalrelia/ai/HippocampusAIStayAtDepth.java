/*
 * Goal that moves an EntityHippocampus toward water of a preferred depth. Depth is counted by
 * getWaterDepthAtPosition in f_49990_ blocks, starting from the surface block that
 * findWaterSurface finds at or above a position. m_8036_ measures the column under the entity. A
 * depth of 1 or 2 starts a ring search for 6 or more, and a depth over 7 starts a 13 by 13 search
 * for 3 to 5; the result is stored in targetX/Y/Z with hasTarget. m_8056_ and each m_8037_ reissue
 * the move order at 0.8 and nudge vertical velocity, and arrival or a stop sets cooldown.
 */
package com.jalrelia.ai;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class HippocampusAIStayAtDepth extends Goal {
    private final EntityHippocampus hippo;
    private final Level world;

    private final int minPreferredDepth = 3;
    private final int maxPreferredDepth = 5;
    private final int targetDepth = 4;

    private double targetX, targetY, targetZ;
    private boolean hasTarget = false;
    /**
     * Counted down by both m_8036_ and m_8037_; while it is above zero, neither m_8036_ nor
     * m_8045_ lets the goal run.
     */
    private int cooldown = 0;

    public HippocampusAIStayAtDepth(EntityHippocampus hippo) {
        this.hippo = hippo;
        this.world = hippo.m_9236_();
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The decrement comes first, so a cooldown of 100 refuses 99 checks and the 100th may
        // pass.
        if (cooldown > 0) cooldown--;
        if (!hippo.m_20069_() || cooldown > 0) return false;

        if (hippo.m_21827_() || hippo.m_21523_() || hippo.m_5448_() != null) {
            return false;
        }

        if (!hippo.m_21573_().m_26571_()) {
            return false;
        }

        int currentDepth = getWaterDepthAtPosition(hippo.m_20183_());

        // Depth 0 means no f_49990_ surface was found at or above the position, so that case is
        // left alone.
        if (currentDepth > 0 && currentDepth < minPreferredDepth) {
            Vec3 targetPos = findDeeperWaterPosition();
            if (targetPos != null) {
                targetX = targetPos.f_82479_;
                targetY = targetPos.f_82480_;
                targetZ = targetPos.f_82481_;
                hasTarget = true;
                return true;
            }
        }

        // Depth here is at least 3, so only depths above 7 pass, e.g. 9.
        if (currentDepth >= minPreferredDepth && (currentDepth < 2 || currentDepth > 7)) {
            Vec3 targetPos = findPreferredDepthPosition();
            if (targetPos != null) {
                targetX = targetPos.f_82479_;
                targetY = targetPos.f_82480_;
                targetZ = targetPos.f_82481_;
                hasTarget = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        if (!hippo.m_20069_() || cooldown > 0) return false;

        if (hippo.m_21827_() || hippo.m_21523_() || hippo.m_5448_() != null) {
            return false;
        }

        if (hasTarget) {
            double distToTarget = hippo.m_20275_(targetX, targetY, targetZ);

            // Being within 9.0 of the target at a depth of 2 to 6 counts as arrival and locks the
            // goal out for 200. At any other depth it keeps going while m_20275_ stays above 2.0.
            if (distToTarget < 9.0) {
                int currentDepth = getWaterDepthAtPosition(hippo.m_20183_());
                if (currentDepth >= 2 && currentDepth <= 6) {
                    hasTarget = false;
                    cooldown = 200;
                    return false;
                }
            }
            return distToTarget > 2.0;
        }

        return false;
    }

    @Override
    public void m_8056_() {
        if (hasTarget) {
            hippo.m_21573_().m_26519_(targetX, targetY, targetZ, 0.8);
        }
    }

    @Override
    public void m_8037_() {
        if (cooldown > 0) {
            cooldown--;
        }

        if (hasTarget) {
            hippo.m_21573_().m_26519_(targetX, targetY, targetZ, 0.8);

            Vec3 currentVel = hippo.m_20184_();
            // The vertical push is yDiff * 0.01 clamped to 0.02 either way: 5 blocks below the
            // target gives 0.05, cut to 0.02, and 1 block above gives -0.01.
            double yDiff = targetY - hippo.m_20186_();
            if (Math.abs(yDiff) > 0.8) {
                double yVel = Math.max(-0.02, Math.min(0.02, yDiff * 0.01));
                hippo.m_20334_(currentVel.f_82479_, currentVel.f_82480_ + yVel, currentVel.f_82481_);
            }
        }
    }

    @Override
    public void m_8041_() {
        hasTarget = false;
        hippo.m_21573_().m_26573_();
        // Any stop also costs 100 of cooldown before m_8036_ can pass again.
        cooldown = 100;
    }

    private Vec3 findPreferredDepthPosition() {
        BlockPos currentPos = hippo.m_20183_();

        // Columns are scanned at the entity's y, starting from x -6 and z -6, and the first one 3
        // to 5 deep wins.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                BlockPos searchPos = currentPos.m_7918_(x, 0, z);
                int waterDepth = getWaterDepthAtPosition(searchPos);

                if (waterDepth >= minPreferredDepth && waterDepth <= maxPreferredDepth) {
                    BlockPos surfacePos = findWaterSurface(searchPos);
                    if (surfacePos != null) {
                        // Aims targetDepth below the surface block, e.g. surface 62 gives 58, at
                        // the column's block centre.
                        double targetY = surfacePos.m_123342_() - targetDepth;
                        return new Vec3(searchPos.m_123341_() + 0.5, targetY, searchPos.m_123343_() + 0.5);
                    }
                }
            }
        }
        return null;
    }

    private Vec3 findDeeperWaterPosition() {
        Vec3 currentPos = hippo.m_20182_();
        BlockPos currentBlockPos = hippo.m_20183_();

        for (int radius = 8; radius <= 32; radius += 8) {
            for (int i = 0; i < 16; i++) {
                double angle = (i / 16.0) * 2 * Math.PI;
                // The int casts truncate toward zero, so ring points land on whole-block offsets.
                int offsetX = (int)(Math.cos(angle) * radius);
                int offsetZ = (int)(Math.sin(angle) * radius);

                BlockPos searchPos = currentBlockPos.m_7918_(offsetX, 0, offsetZ);
                int waterDepth = getWaterDepthAtPosition(searchPos);

                if (waterDepth >= 6) {
                    BlockPos surfacePos = findWaterSurface(searchPos);
                    if (surfacePos != null) {
                        double targetY = surfacePos.m_123342_() - (targetDepth + hippo.m_217043_().m_188503_(2));

                        return new Vec3(searchPos.m_123341_() + 0.5, targetY, searchPos.m_123343_() + 0.5);
                    }
                }
            }
        }

        // If no ring holds deep water, the target falls back to the current x and z, 4 below the
        // local surface, so m_8036_ still returns true whenever that surface exists.
        BlockPos surfacePos = findWaterSurface(currentBlockPos);
        if (surfacePos != null) {
            double targetY = surfacePos.m_123342_() - targetDepth;
            return new Vec3(currentPos.f_82479_, targetY, currentPos.f_82481_);
        }

        return null;
    }

    private int getWaterDepthAtPosition(BlockPos pos) {
        BlockPos surfacePos = findWaterSurface(pos);
        if (surfacePos == null) return 0;

        int depth = 0;
        // Counts unbroken f_49990_ blocks downward from the surface. Example: surface 62, such
        // blocks at 62 to 59 and something else at 58 gives 4.
        for (int y = surfacePos.m_123342_(); y > world.m_141937_(); y--) {
            BlockPos checkPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (world.m_8055_(checkPos).m_60713_(Blocks.f_49990_)) {
                depth++;
            } else {
                break;
            }
        }
        return depth;
    }

    /**
     * Scans up from the position's own y for an f_49990_ block with no f_49990_ block above it; a
     * position above the water finds none and returns null.
     */
    private BlockPos findWaterSurface(BlockPos startPos) {
        for (int y = startPos.m_123342_(); y < world.m_151558_(); y++) {
            BlockPos checkPos = new BlockPos(startPos.m_123341_(), y, startPos.m_123343_());
            BlockPos abovePos = new BlockPos(startPos.m_123341_(), y + 1, startPos.m_123343_());

            if (world.m_8055_(checkPos).m_60713_(Blocks.f_49990_) &&
                !world.m_8055_(abovePos).m_60713_(Blocks.f_49990_)) {
                return checkPos;
            }
        }
        return null;
    }
}
