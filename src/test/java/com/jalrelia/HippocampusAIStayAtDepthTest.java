/*
 * Checks the depth goal in the example world, whose basins hold 2, 11 and 5 water blocks from west
 * to east. From the 2-deep shallows the goal must start at once, reach its target and start again
 * after its cooldown. From 11-deep water beside the 5-deep basin it must aim into that basin.
 */
package com.jalrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.ai.HippocampusAIStayAtDepth;

import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HippocampusAIStayAtDepthTest {

    @Test
    void fromShallowWaterItHeadsDeeperArrivesAndSetsOffAgain() {
        EntityHippocampus hippo = Host.spawn(false, -23.5, 61.5, 0.5);
        hippo.tick();
        Vec3 target = hippo.m_21573_().getTarget();
        assertTrue(Host.running(hippo, HippocampusAIStayAtDepth.class));
        // Six or more water blocks rules out both other basins, so the target lies in the 11-deep
        // middle one.
        assertTrue(Host.waterBlocks(hippo.m_9236_(), target.f_82479_, target.f_82481_) >= 6);
        Host.tickUntil(hippo, 600, () -> !Host.running(hippo, HippocampusAIStayAtDepth.class));
        // Squared distance, so under 9 means within 3 blocks of the target.
        assertTrue(hippo.m_20238_(target) < 9.0);

        // Once the cooldown has run out, back in the shallows
        for (int tick = 0; tick < 250; tick++) {
            hippo.tick();
        }
        hippo.setPos(-23.5, 61.5, 0.5);
        hippo.m_21573_().m_26573_();
        hippo.tick();
        assertTrue(Host.running(hippo, HippocampusAIStayAtDepth.class));
    }

    @Test
    void fromDeepWaterItHeadsForANearbyColumnThreeToFiveDeep() {
        EntityHippocampus hippo = Host.spawn(false, 29.5, 56.5, 0.5);
        hippo.tick();
        Vec3 target = hippo.m_21573_().getTarget();
        assertTrue(Host.running(hippo, HippocampusAIStayAtDepth.class));
        // Only the basin at x 32 to 47 holds exactly 5 water blocks, y 58 to 62, so a target y of
        // 58 is the bottom of that column.
        assertEquals(5, Host.waterBlocks(hippo.m_9236_(), target.f_82479_, target.f_82481_));
        assertEquals(58.0, target.f_82480_);
    }
}
