/*
 * Goal that moves an EntityHippocampus between underwater points and prefers water at least 4
 * blocks deep. m_8056_ draws a run length and picks a first target. Each m_8037_ counts both
 * timers down, picks a new target when needed and issues a move order toward it at 0.8.
 * selectNewExplorationTarget first tries to leave shallow water through findDeeperWaterTarget;
 * otherwise it keeps a heading in currentDirection that drifts a little on each pick. Every depth
 * probe goes through findSurfaceLevel and getWaterDepthAt, which both scan from the entity's own
 * y.
 */
package com.jalrelia.ai;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class HippocampusAIEnhancedExploration extends Goal {
    private final EntityHippocampus hippocampus;
    private Vec3 targetPosition;
    private int explorationTimer;
    /**
     * Counts down once per m_8037_; at zero or below, a new target is picked even if the old one
     * is still unreached.
     */
    private int directionHoldTimer;
    /**
     * Horizontal unit heading kept between picks, so the path curves gently instead of jumping;
     * findDeeperWaterTarget also overwrites it.
     */
    private Vec3 currentDirection;

    private static final int MIN_EXPLORATION_TIME = 200;
    private static final int MAX_EXPLORATION_TIME = 600;
    private static final int DIRECTION_HOLD_TIME = 100;
    private static final double EXPLORATION_RANGE = 16.0;
    /**
     * Target distance is drawn between this and EXPLORATION_RANGE, e.g. a draw of 0.25 gives 8 +
     * 0.25 * 8 = 10 blocks.
     */
    private static final double MIN_DISTANCE_TO_CHANGE = 8.0;

    public HippocampusAIEnhancedExploration(EntityHippocampus hippocampus) {
        this.hippocampus = hippocampus;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (hippocampus.m_21523_() || hippocampus.m_5448_() != null) {
            return false;
        }

        // Besides m_26571_, a start also needs m_188503_(120) to come out as 0, which keeps starts
        // rare.
        return hippocampus.m_21573_().m_26571_() &&
               hippocampus.m_217043_().m_188503_(120) == 0;
    }

    @Override
    public boolean m_8045_() {
        return explorationTimer > 0 &&
               hippocampus.m_20069_() &&
               !hippocampus.m_21523_();
    }

    @Override
    public void m_8056_() {
        // A draw of 150 from m_188503_(400) gives 350.
        explorationTimer = MIN_EXPLORATION_TIME + // 10-30 seconds
                           hippocampus.m_217043_().m_188503_(MAX_EXPLORATION_TIME - MIN_EXPLORATION_TIME);
        directionHoldTimer = 0;
        // Clearing the heading makes the first pick of each run use a fresh random angle.
        currentDirection = null;
        selectNewExplorationTarget();
    }

    @Override
    public void m_8037_() {
        explorationTimer--;
        directionHoldTimer--;

        // A new target is chosen when none exists, when m_20238_ to it is under 4.0, when the hold
        // timer has run out, or when m_26572_ is false.
        if (targetPosition == null ||
            hippocampus.m_20238_(targetPosition) < 4.0 ||
            directionHoldTimer <= 0 ||
            !hippocampus.m_21573_().m_26572_()) {

            selectNewExplorationTarget();
        }

        if (targetPosition != null) {
            hippocampus.m_21573_().m_26519_(
                targetPosition.f_82479_,
                targetPosition.f_82480_,
                targetPosition.f_82481_,
                0.8
            );
        }
    }

    @Override
    public void m_8041_() {
        targetPosition = null;
        currentDirection = null;
        explorationTimer = 0;
        directionHoldTimer = 0;
        hippocampus.m_21573_().m_26573_();
    }

    private void selectNewExplorationTarget() {
        Vec3 currentPos = hippocampus.m_20182_();
        double currentDepth = getWaterDepthAt(currentPos.f_82479_, currentPos.f_82481_);

        // Below 4 blocks the ring search runs first; on success it has already set
        // currentDirection, and the hold is a flat 100.
        if (currentDepth < 4.0) {
            targetPosition = findDeeperWaterTarget(currentPos);
            if (targetPosition != null) {
                directionHoldTimer = DIRECTION_HOLD_TIME;
                return;
            }
        }

        if (currentDirection == null) {
            double angle = hippocampus.m_217043_().m_188500_() * 2 * Math.PI;
            currentDirection = new Vec3(Math.cos(angle), 0, Math.sin(angle));
        } else {
            // Drift is (m_188500_() - 0.5) * 0.5 radians, e.g. a draw of 0.9 turns the heading by
            // 0.2.
            double angleVariation = (hippocampus.m_217043_().m_188500_() - 0.5) * 0.5;
            double currentAngle = Math.atan2(currentDirection.f_82481_, currentDirection.f_82479_);
            double newAngle = currentAngle + angleVariation;
            currentDirection = new Vec3(Math.cos(newAngle), 0, Math.sin(newAngle));
        }

        // Up to five distances are tried along the same heading; only the distance changes between
        // attempts.
        for (int attempt = 0; attempt < 5; attempt++) {
            double distance = MIN_DISTANCE_TO_CHANGE +
                            hippocampus.m_217043_().m_188500_() * (EXPLORATION_RANGE - MIN_DISTANCE_TO_CHANGE);

            Vec3 baseTarget = currentPos.m_82549_(currentDirection.m_82490_(distance));

            double waterDepth = getWaterDepthAt(baseTarget.f_82479_, baseTarget.f_82481_);
            if (waterDepth >= 4.0) {
                double surfaceY = findSurfaceLevel(baseTarget.f_82479_, baseTarget.f_82481_);

                // Example: surface 63 and depth 10 give minY 63 - 9 = 54 and maxY 59. The current
                // y, shifted by (draw - 0.5) * 4, is clamped into that band.
                double minY = surfaceY - Math.min(waterDepth - 1.0, 15.0);
                double maxY = surfaceY - 4.0;

                double yVariation = (hippocampus.m_217043_().m_188500_() - 0.5) * 4.0;
                double targetY = Mth.m_14008_(baseTarget.f_82480_ + yVariation, minY, maxY);

                targetPosition = new Vec3(baseTarget.f_82479_, targetY, baseTarget.f_82481_);
                directionHoldTimer = DIRECTION_HOLD_TIME + hippocampus.m_217043_().m_188503_(100);
                return;
            }
        }

        // All five probes were shallow, so the ring search is retried; if it also fails, x and z
        // are jittered around the current spot and y is kept at or above the current y.
        targetPosition = findDeeperWaterTarget(currentPos);
        if (targetPosition == null) {
            double surfaceY = findSurfaceLevel(currentPos.f_82479_, currentPos.f_82481_);
            targetPosition = new Vec3(
                currentPos.f_82479_ + (hippocampus.m_217043_().m_188500_() - 0.5) * 8.0,
                Math.max(surfaceY - 5.0, currentPos.f_82480_),
                currentPos.f_82481_ + (hippocampus.m_217043_().m_188500_() - 0.5) * 8.0
            );
        }

        directionHoldTimer = DIRECTION_HOLD_TIME;
    }

    private Vec3 findDeeperWaterTarget(Vec3 currentPos) {
        // Rings of radius 8, 16, 24 and 32 with twelve points each, 30 degrees apart; the first
        // point 6 or more deep wins, so nearer rings and smaller angles come first.
        for (int radius = 8; radius <= 32; radius += 8) {
            for (int i = 0; i < 12; i++) {
                double angle = (i / 12.0) * 2 * Math.PI;
                double x = currentPos.f_82479_ + Math.cos(angle) * radius;
                double z = currentPos.f_82481_ + Math.sin(angle) * radius;

                double waterDepth = getWaterDepthAt(x, z);
                if (waterDepth >= 6.0) {
                    double surfaceY = findSurfaceLevel(x, z);
                    double targetY = surfaceY - (4 + hippocampus.m_217043_().m_188503_(4));

                    // Side effect: the heading is pointed at the found spot, so later drifting
                    // picks continue that way.
                    currentDirection = new Vec3(x - currentPos.f_82479_, 0, z - currentPos.f_82481_).m_82541_();

                    return new Vec3(x, targetY, z);
                }
            }
        }
        return null;
    }

    /**
     * Depth is surfaceY minus the first y, scanning down from just below surfaceY, whose fluid
     * state passes m_76178_. Example: surface 63, first such y 55, depth 8. It is 0 if no y down to
     * m_141937_ qualifies.
     */
    private double getWaterDepthAt(double x, double z) {
        double surfaceY = findSurfaceLevel(x, z);
        int blockX = (int) Math.floor(x);
        int blockZ = (int) Math.floor(z);

        // Scan down from the surface to the first block without fluid
        for (int y = (int) surfaceY - 1; y >= hippocampus.m_9236_().m_141937_(); y--) {
            BlockPos blockPos = new BlockPos(blockX, y, blockZ);
            BlockState blockState = hippocampus.m_9236_().m_8055_(blockPos);

            if (blockState.m_60819_().m_76178_()) {
                return surfaceY - y;
            }
        }

        return 0.0;
    }

    private double findSurfaceLevel(double x, double z) {
        int blockX = (int) Math.floor(x);
        int blockZ = (int) Math.floor(z);

        // The scan starts at the entity's own y in the probed column, not at that column's ground,
        // and the first y whose block passes m_60795_ counts as the surface.
        int startY = (int) hippocampus.m_20186_();
        for (int y = startY; y < hippocampus.m_9236_().m_151558_(); y++) {
            BlockPos blockPos = new BlockPos(blockX, y, blockZ);
            BlockState blockState = hippocampus.m_9236_().m_8055_(blockPos);

            if (blockState.m_60795_()) {
                return y;
            }
        }

        // When no y up to m_151558_ passes, the surface is taken as 10 above the entity.
        return hippocampus.m_20186_() + 10.0;
    }
}
