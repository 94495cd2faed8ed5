/*
 * Checks the breathing goal on a hippocampus in deep water. The goal must first start between tick
 * 1200 and 3000 and hold just under the surface for exactly 60 ticks. It must then leave a target
 * 3 to 5 blocks under the air at 63, and stay off for the next 1000 ticks.
 */
package com.jalrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.ai.HippocampusAISurfaceToBreathe;

import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HippocampusAISurfaceToBreatheTest {

    @Test
    void afterItsIntervalItRisesHoldsThenHeadsDown() {
        EntityHippocampus hippo = Host.spawn(false, 8.5, 55.5, 0.5);
        assertTrue(Host.tickUntil(hippo, 3000, () -> Host.running(hippo, HippocampusAISurfaceToBreathe.class)) >= 1200);

        int held = 0;
        for (int tick = 0; tick < 1000 && Host.running(hippo, HippocampusAISurfaceToBreathe.class); tick++) {
            hippo.tick();
            // The navigation reports done only once its target is cleared, so each such tick
            // counts as holding rather than travelling.
            if (hippo.m_21573_().m_26571_()) {
                held++;
                // 1.8 under the surface at 63
                assertEquals(61.2, hippo.m_20186_(), 0.5);
            }
        }
        assertEquals(60, held);
        Vec3 down = hippo.m_21573_().getTarget();
        assertTrue(down.f_82480_ >= 58.0 && down.f_82480_ <= 60.0);

        // A new interval is drawn
        for (int tick = 0; tick < 1000; tick++) {
            hippo.tick();
            assertFalse(Host.running(hippo, HippocampusAISurfaceToBreathe.class));
        }
    }
}
