/*
 * Checks the hippocampus's move control by the yaw, speed and height it leaves after single ticks,
 * with the speed attribute at 0.3 and the swim setting at 1.0.
 */
package com.jalrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.EntityHippocampus;

import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class HippocampusDepthMoveControlTest {

    @Test
    void turnIsHeldToItsLimitAndSpeedFollowsTheAttribute() {
        EntityHippocampus hippo = Host.spawn(false, 0.5, 56.5, 0.5);
        // Facing +z, sent toward +x: a quarter turn away
        hippo.m_21573_().m_26519_(20.5, 56.5, 0.5, 1.0);
        hippo.tick();
        // Yaw 0 faces +z, since movement steps by -sin and cos of the yaw, so -9.6 is the first
        // step of a turn toward -90, which faces +x.
        assertEquals(-9.6F, hippo.m_146908_(), 1.0E-4F);
        assertEquals(0.125F, hippo.m_6113_(), 1.0E-6F);
        hippo.tick();
        assertEquals(-19.2F, hippo.m_146908_(), 1.0E-4F);
        assertEquals(hippo.m_21133_(Attributes.f_22279_) * 0.6 * IafConfig.hippocampusSwimSpeedMod, hippo.m_6113_(), 1.0E-6);
    }

    @Test
    void onLandSpeedIsCutAndIdleItStops() {
        EntityHippocampus hippo = Host.spawn(false, 0.5, 63.0, 23.5);
        hippo.m_21573_().m_26519_(20.5, 63.0, 23.5, 1.0);
        hippo.tick();
        // Out of water the speed is cut by a further 0.2: 0.3 × 0.6 × 0.2 = 0.036.
        assertEquals(hippo.m_21133_(Attributes.f_22279_) * 0.6 * 0.2, hippo.m_6113_(), 1.0E-6);
        hippo.m_21573_().m_26573_();
        hippo.tick();
        assertEquals(0.0F, hippo.m_6113_());
    }

    @Test
    void idleInWaterItSinksNearTheSurfaceAndRisesWhenDeep() {
        EntityHippocampus nearSurface = Host.spawn(false, 0.5, 61.5, 0.5);
        EntityHippocampus deep = Host.spawn(false, 0.5, 52.5, 0.5);
        nearSurface.tick();
        deep.tick();
        // Motion starts at zero and the move adds it before damping, so this first tick's shift
        // equals the vertical motion the control set.
        assertEquals(-0.006, nearSurface.m_20186_() - 61.5, 1.0E-9);
        assertEquals(0.008, deep.m_20186_() - 52.5, 1.0E-9);
    }
}
