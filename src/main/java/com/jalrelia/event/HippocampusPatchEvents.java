package com.jalrelia.event;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.ai.HippocampusAIEnhancedExploration;
import com.jalrelia.ai.HippocampusAIStayAtDepth;
import com.jalrelia.ai.HippocampusAISurfaceToBreathe;
import com.jalrelia.movecontrol.HippocampusDepthMoveControl;

import java.lang.reflect.Field;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handles events for the Hippocampus enhancement mod
 * Includes AI setup and entity tick modifications
 */
public class HippocampusPatchEvents {

    /**
     * When a Hippocampus spawns in the world, we set up its enhanced movement control
     */
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof EntityHippocampus) {
            EntityHippocampus hippo = (EntityHippocampus) event.getEntity();
            
            // Only set up server-side entities
            if (hippo.m_9236_().m_5776_()) {
                // Returning here skips both the move control replacement and the goals below, so
                // this branch gets neither.
                return; // Skip client-side
            }
            
            // A failed lookup or set is swallowed, and the three goals below are still added
            // either way.
            try {
                // Force-replace the MoveControl for this entity
                Field moveControlField = 
                    Mob.class.getDeclaredField("f_21342_"); // moveControl field
                moveControlField.setAccessible(true);
                // Each entity gets its own instance, because the control keeps per-entity state
                // such as the last yaw.
                moveControlField.set(hippo, new HippocampusDepthMoveControl(hippo));
                
            } catch (Exception e) {
                // If reflection fails, the entity will use the default move control
            }
            
            // Add our custom water-aware movement goals
            hippo.f_21345_.m_25352_(8, new HippocampusAIStayAtDepth(hippo));
            hippo.f_21345_.m_25352_(9, new HippocampusAISurfaceToBreathe(hippo));
            hippo.f_21345_.m_25352_(10, new HippocampusAIEnhancedExploration(hippo));
        }
    }
    
    /**
     * Each tick, keeps a Hippocampus in water at full air supply
     */
    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof EntityHippocampus) {
            EntityHippocampus hippo = (EntityHippocampus) event.getEntity();
            
            // Fix air supply for Hippocampus if needed
            if (hippo.m_20069_() && hippo.m_20146_() < hippo.m_6062_()) {
                // This only ever raises the value to the cap; a value already at or above it is
                // left alone.
                hippo.m_20301_(hippo.m_6062_());
            }
        }
    }
}
