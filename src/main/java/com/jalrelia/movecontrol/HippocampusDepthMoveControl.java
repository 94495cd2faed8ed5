package com.jalrelia.movecontrol;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.EntityHippocampus;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.block.Blocks;

/**
 * Custom MoveControl for Hippocampus that enforces a preferred depth
 * and handles diving/surfacing appropriately
 */
public class HippocampusDepthMoveControl extends MoveControl {
    private final EntityHippocampus hippo;
    private final int preferredDepth = 4; // Blocks below surface
    private final int minPreferredDepth = 3; // Minimum depth to maintain
    private final int maxPreferredDepth = 5; // Maximum depth to maintain
    private float lastYaw = 0.0f;
    /**
     * The turn per tick is clamped to 12 degrees and then scaled by 0.8, so at most 9.6 degrees: a
     * 30-degree gap turns 9.6, a 5-degree gap turns 4.
     */
    private static final float MAX_TURN_SPEED = 12.0f;
    private static final float TURN_SMOOTHING = 0.8f;
    
    public HippocampusDepthMoveControl(EntityHippocampus hippo) {
        super(hippo);
        this.hippo = hippo;
        this.lastYaw = hippo.m_146908_();
    }
    
    private void updateSpeed() {
        if (this.hippo.m_20069_()) {
            // Make the hippocampus rise slowly when underwater
            this.hippo.m_20256_(this.hippo.m_20184_().m_82520_(0.0D, 0.002D, 0.0D));
            
            // Also, ensure we're not too deep or too shallow using getCurrentWaterDepth
            if (this.hippo.m_21573_().m_26571_()) { // If not pathfinding
                // Get current water depth
                int currentDepth = getCurrentWaterDepth();
                
                // Zero means either no match was found above or the match is at our own level;
                // both skip the correction. Net change per call: depth 1 gives -0.006, depth 2 to
                // 8 gives +0.002, above 8 gives +0.008.
                if (currentDepth > 0) { // We're in water
                    if (currentDepth < 2) { // Too close to surface
                        this.hippo.m_20256_(this.hippo.m_20184_().m_82520_(0.0D, -0.008D, 0.0D));
                    } else if (currentDepth > 8) { // Too deep
                        this.hippo.m_20256_(this.hippo.m_20184_().m_82520_(0.0D, 0.006D, 0.0D));
                    }
                }
            }
        } else if (this.hippo.m_20096_()) {
            // A quarter of the current value, floored at 0.06: 0.4 becomes 0.1, 0.2 becomes 0.06.
            this.hippo.m_7910_(Math.max(this.hippo.m_6113_() / 4.0F, 0.06F));
        }
    }
    
    @Override
    public void m_8126_() {
        this.updateSpeed();
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.hippo.m_21573_().m_26571_()) {
            double deltaX = this.f_24975_ - this.hippo.m_20185_();
            double deltaY = this.f_24976_ - this.hippo.m_20186_();
            double deltaZ = this.f_24977_ - this.hippo.m_20189_();
            double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
            // Stops before the division below, which would otherwise divide by a near-zero
            // distance.
            if (distance < 1.0E-5F) {
                this.f_24974_.m_7910_(0.0F);
                return;
            }
            
            // After this deltaY lies between -1 and 1, so the vertical push follows direction
            // rather than distance.
            deltaY /= distance;
            float targetRotation = (float)(Mth.m_14136_(deltaZ, deltaX) * (180.0D / Math.PI)) - 90.0F;
            float currentYaw = this.hippo.m_146908_();
            float yawDifference = Mth.m_14177_(targetRotation - currentYaw);
            
            // Limit the rotation speed - reduces jitter
            if (Math.abs(yawDifference) > MAX_TURN_SPEED) {
                yawDifference = Math.copySign(MAX_TURN_SPEED, yawDifference);
            }
            
            // Apply smoothing to the turn
            float smoothedYaw = currentYaw + yawDifference * TURN_SMOOTHING;
            this.hippo.m_146922_(smoothedYaw);
            this.hippo.f_20883_ = smoothedYaw;
            
            lastYaw = smoothedYaw;
            
            // Example: multiplier 1.0 with attribute 0.3 gives 0.18 after the 0.6 cut; out of
            // water it ends at 0.036.
            float speed = (float)(this.f_24978_ * this.hippo.m_21133_(Attributes.f_22279_));
            speed *= 0.6F; // Base speed reduction
            
            if (this.hippo.m_20069_()) {
                speed *= (float)IafConfig.hippocampusSwimSpeedMod;
            } else {
                // When on land, reduce speed significantly
                speed *= 0.2F;
            }
            
            this.hippo.m_7910_(Mth.m_14121_(this.hippo.m_6113_(), speed, 0.125F));
            // Only apply vertical movement in water
            if (this.hippo.m_20069_()) {
                // Vertical push is value times direction times 0.1: 0.18 straight up adds 0.018.
                this.hippo.m_20256_(this.hippo.m_20184_().m_82520_(0.0D, this.hippo.m_6113_() * deltaY * 0.1D, 0.0D));
            }
        } else {
            this.hippo.m_7910_(0.0F);
        }
    }
    
    /**
     * Calculate water depth at the current position
     * @return Water depth in blocks
     */
    private int getCurrentWaterDepth() {
        // Scans upward from our own y and keeps the first y whose block matches while the block
        // above does not, reading two block states per step.
        BlockPos currentPos = this.hippo.m_20183_();
        BlockPos surfacePos = null;
        
        // Find the surface directly above our position
        for (int y = currentPos.m_123342_(); y < this.hippo.m_9236_().m_151558_(); y++) {
            BlockPos checkPos = new BlockPos(currentPos.m_123341_(), y, currentPos.m_123343_());
            BlockPos abovePos = new BlockPos(currentPos.m_123341_(), y + 1, currentPos.m_123343_());
            
            if (this.hippo.m_9236_().m_8055_(checkPos).m_60713_(Blocks.f_49990_) && 
                !this.hippo.m_9236_().m_8055_(abovePos).m_60713_(Blocks.f_49990_)) {
                surfacePos = checkPos;
                break;
            }
        }
        
        if (surfacePos == null) {
            return 0;
        }
        
        // Return the distance between current position and surface
        return surfacePos.m_123342_() - currentPos.m_123342_();
    }
}
