/*
 * Checks what the mod does once started. Adding a hippocampus to a level posts the join event, and
 * each tick posts the tick event first. On a server level a hippocampus gets the depth move
 * control and three goals. A client-side one and any other mob keep the default control and no
 * goals. Air is refilled only in water.
 */
package com.jalrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.ai.HippocampusAIEnhancedExploration;
import com.jalrelia.ai.HippocampusAIStayAtDepth;
import com.jalrelia.ai.HippocampusAISurfaceToBreathe;
import com.jalrelia.movecontrol.HippocampusDepthMoveControl;
import example.HippocampusExample;

import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class HippocampusPatchEventsTest {

    @Test
    void modStartRegistersOneListenerForBothEvents() {
        EntityHippocampus hippo = Host.spawn(false, 0.5, 56.5, 0.5);
        hippo.m_20301_(10);
        hippo.tick();
        // Three goals show the join event was handled, and air back at 300 from 10 shows the tick
        // event was too.
        assertEquals(3, hippo.f_21345_.getGoals().size());
        assertEquals(300, hippo.m_20146_());
    }

    @Test
    void serverHippocampusGetsTheDepthMoveControlAndThreeGoals() {
        EntityHippocampus hippo = Host.spawn(false, 0.5, 56.5, 0.5);
        assertInstanceOf(HippocampusDepthMoveControl.class, hippo.getMoveControl());
        // Goals are kept sorted by priority as they are added, so this also fixes their order.
        assertEquals(List.of(8, 9, 10), hippo.f_21345_.getGoals().stream().map(entry -> entry.priority).toList());
        assertEquals(List.of(HippocampusAIStayAtDepth.class, HippocampusAISurfaceToBreathe.class, HippocampusAIEnhancedExploration.class),
                hippo.f_21345_.getGoals().stream().map(entry -> entry.goal.getClass()).toList());
    }

    @Test
    void clientHippocampusAndOtherMobsAreLeftAlone() {
        Level level = HippocampusExample.world(false);
        Mob other = new Mob(level);
        level.addFreshEntity(other);
        for (Mob mob : List.of(Host.spawn(true, 0.5, 56.5, 0.5), other)) {
            // An exact class match, so a subclass of the default move control would fail too.
            assertSame(MoveControl.class, mob.getMoveControl().getClass());
            assertTrue(mob.f_21345_.getGoals().isEmpty());
        }
    }

    @Test
    void airIsToppedUpInWaterOnly() {
        EntityHippocampus inWater = Host.spawn(false, 0.5, 56.5, 0.5);
        // At y 63 above the stone rim at z 23.5, outside the water that stops at z 22, the block
        // is air.
        EntityHippocampus onLand = Host.spawn(false, 0.5, 63.0, 23.5);
        inWater.m_20301_(100);
        onLand.m_20301_(100);
        inWater.tick();
        onLand.tick();
        assertEquals(300, inWater.m_20146_());
        assertEquals(100, onLand.m_20146_());
    }
}
