/*
 * Checks the exploration goal on a hippocampus spawned in the 11-deep middle basin. The test ticks
 * the mob until that goal runs, failing after 1200 ticks. It then checks the navigation target the
 * goal set against the spot the mob set off from and against the water column under it. Last, it
 * times the bout until the goal stops.
 */
package com.jalrelia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.ai.HippocampusAIEnhancedExploration;

import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HippocampusAIEnhancedExplorationTest {

    @Test
    void itHeadsFarIntoDeepWaterWithinItsBandForTheTimeItDrew() {
        EntityHippocampus hippo = Host.spawn(false, 8.5, 57.5, 0.5);
        Vec3 from = hippo.m_20182_();
        for (int tick = 0; !Host.running(hippo, HippocampusAIEnhancedExploration.class); tick++) {
            assertTrue(tick < 1200);
            // Read before each tick, so when the loop ends it holds the position from before the
            // tick that started the goal.
            from = hippo.m_20182_();
            hippo.tick();
        }
        Vec3 target = hippo.m_21573_().getTarget();
        long water = Host.waterBlocks(hippo.m_9236_(), target.f_82479_, target.f_82481_);
        assertTrue(Math.hypot(target.f_82479_ - from.f_82479_, target.f_82481_ - from.f_82481_) >= 8.0);
        // At least 4 deep counted from the air at 63; the band runs from the lowest water block to 4 under 63
        assertTrue(water >= 3 && target.f_82480_ >= 63 - water && target.f_82480_ <= 59.0);

        int bout = Host.tickUntil(hippo, 600, () -> !Host.running(hippo, HippocampusAIEnhancedExploration.class));
        assertTrue(bout >= 200 && bout < 600);
    }
}
