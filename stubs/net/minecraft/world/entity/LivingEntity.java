// Stand-in for Minecraft: a living entity, with speed and attributes, ticked by the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public float f_20883_;
    private float speed;

    public LivingEntity(Level level) {
        super(level);
    }

    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public double m_21133_(Attribute attribute) {
        return attribute.defaultValue();
    }

    /** One tick: tells the mods, runs the AI on a server level, then moves. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (!m_9236_().m_5776_()) {
            serverAiStep();
        }
        move(speed);
    }

    protected void serverAiStep() {
    }
}
