/*
 * Goal that sends an EntityHippocampus up to hover SURFACE_OFFSET below the surface at intervals,
 * then back down. While m_20069_ holds and m_21523_ does not, each m_8036_ call adds one to
 * underwaterTimer until it reaches nextSurfaceTime. m_8056_ sets surfaceTarget and isSurfacing.
 * m_8037_ switches to isBreathing on arrival and holds position for BREATHING_DURATION calls; then
 * returnToDepth orders a dive and resets the cycle through m_8041_. The two flags form a cycle of
 * idle, surfacing and breathing.
 */
package com.jalrelia.ai;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class HippocampusAISurfaceToBreathe extends Goal {
    private final EntityHippocampus hippocampus;
    private Vec3 surfaceTarget;
    private int breathingTimer;
    private int underwaterTimer;
    private int nextSurfaceTime;
    private boolean isSurfacing;
    private boolean isBreathing;

    private static final int MIN_SURFACE_INTERVAL = 1200; // 60 seconds
    private static final int MAX_SURFACE_INTERVAL = 2400; // 120 seconds
    private static final int BREATHING_DURATION = 60; // 3 seconds of breathing
    private static final double SURFACE_OFFSET = 1.8; // How far below the surface to hold position

    public HippocampusAISurfaceToBreathe(EntityHippocampus hippocampus) {
        this.hippocampus = hippocampus;
        this.m_7021_(EnumSet.of(Flag.MOVE));
        // Each instance draws its first interval here: 1200 plus m_188503_(1200).
        this.nextSurfaceTime = MIN_SURFACE_INTERVAL +
                              hippocampus.m_217043_().m_188503_(MAX_SURFACE_INTERVAL - MIN_SURFACE_INTERVAL);
    }

    @Override
    public boolean m_8036_() {
        if (!hippocampus.m_20069_() || hippocampus.m_21523_()) {
            return false;
        }

        // Mid-cycle, the goal may start again without counting and resume where the flags left it.
        if (isSurfacing || isBreathing) {
            return true;
        }

        // Only m_8036_ calls advance this, so the interval is measured in those calls.
        underwaterTimer++;
        return underwaterTimer >= nextSurfaceTime;
    }

    @Override
    public boolean m_8045_() {
        if (isBreathing) {
            return breathingTimer < BREATHING_DURATION;
        }

        // Arrival is left to m_8037_, which then starts the hold.
        if (isSurfacing) {
            return surfaceTarget != null;
        }

        return false;
    }

    @Override
    public void m_8056_() {
        // A resumed cycle keeps its old target and state.
        if (!isSurfacing && !isBreathing) {
            Vec3 currentPos = hippocampus.m_20182_();
            double surfaceY = findSurfaceLevel(currentPos.f_82479_, currentPos.f_82481_);

            // When the surface found is not above the entity, nothing is set and m_8045_ returns
            // false at once.
            if (surfaceY > currentPos.f_82480_) {
                surfaceTarget = new Vec3(currentPos.f_82479_, surfaceY - SURFACE_OFFSET, currentPos.f_82481_);
                isSurfacing = true;
                hippocampus.m_21573_().m_26519_(surfaceTarget.f_82479_, surfaceTarget.f_82480_, surfaceTarget.f_82481_, 1.2);
            }
        }
    }

    @Override
    public void m_8037_() {
        if (isSurfacing && surfaceTarget != null) {
            // Arrival means being within m_20238_ 2.0 of the target or leaving m_20069_; m_26573_
            // is then called.
            if (hippocampus.m_20238_(surfaceTarget) <= 2.0 || !hippocampus.m_20069_()) {
                isSurfacing = false;
                isBreathing = true;
                breathingTimer = 0;
                hippocampus.m_21573_().m_26573_();
            }
        }
        else if (isBreathing) {
            breathingTimer++;

            // Each breathing call stops the move and zeroes velocity, so only the correction below
            // moves the entity.
            hippocampus.m_21573_().m_26573_();
            hippocampus.m_20256_(Vec3.f_82478_);

            if (hippocampus.m_20069_()) {
                Vec3 currentPos = hippocampus.m_20182_();
                double surfaceY = findSurfaceLevel(currentPos.f_82479_, currentPos.f_82481_);
                double targetY = surfaceY - SURFACE_OFFSET;

                if (Math.abs(currentPos.f_82480_ - targetY) > 0.3) {
                    // Corrects a tenth of the gap per call, e.g. being 1.0 below the hold height
                    // gives 0.1 upward.
                    double yCorrection = (targetY - currentPos.f_82480_) * 0.1;
                    hippocampus.m_20256_(hippocampus.m_20184_().m_82520_(0, yCorrection, 0));
                }

                hippocampus.m_7910_(0.1F);
            }

            // At 60 calls returnToDepth clears the flags, so m_8045_ then sees isBreathing false.
            if (breathingTimer >= BREATHING_DURATION) {
                returnToDepth();
            }
        }
    }

    @Override
    public void m_8041_() {
        isSurfacing = false;
        isBreathing = false;
        breathingTimer = 0;
        underwaterTimer = 0;
        surfaceTarget = null;
        // Fresh interval for the next cycle, drawn the same way as in the constructor.
        nextSurfaceTime = MIN_SURFACE_INTERVAL +
                         hippocampus.m_217043_().m_188503_(MAX_SURFACE_INTERVAL - MIN_SURFACE_INTERVAL);
        // The navigation is left running, so the move down from returnToDepth stands.
    }

    private void returnToDepth() {
        Vec3 currentPos = hippocampus.m_20182_();
        double surfaceY = findSurfaceLevel(currentPos.f_82479_, currentPos.f_82481_);
        // 3 + m_188503_(3) blocks below the surface. The move order is issued before m_8041_
        // resets the cycle state and draws a new interval; neither cancels the order.
        double targetDepth = 3 + hippocampus.m_217043_().m_188503_(3);
        double targetY = surfaceY - targetDepth;

        hippocampus.m_21573_().m_26519_(currentPos.f_82479_, targetY, currentPos.f_82481_, 1.0);

        m_8041_();
    }

    private double findSurfaceLevel(double x, double z) {
        int blockX = (int) Math.floor(x);
        int blockZ = (int) Math.floor(z);

        int startY = (int) hippocampus.m_20186_();
        for (int y = startY; y < hippocampus.m_9236_().m_151558_(); y++) {
            BlockPos blockPos = new BlockPos(blockX, y, blockZ);
            BlockState blockState = hippocampus.m_9236_().m_8055_(blockPos);
            FluidState fluidState = hippocampus.m_9236_().m_6425_(blockPos);

            // The surface is the first y at or above the entity's y whose block passes m_60795_,
            // whose fluid passes m_76178_, or whose fluid is not Fluids.f_76193_; if no y below
            // m_151558_ qualifies, it is 10 above the entity.
            if (blockState.m_60795_() || fluidState.m_76178_() || fluidState.m_76152_() != Fluids.f_76193_) {
                return y;
            }
        }

        return hippocampus.m_20186_() + 10.0;
    }

}
