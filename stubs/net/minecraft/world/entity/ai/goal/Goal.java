// Stand-in for Minecraft: a goal, run by the goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public abstract boolean m_8045_();

    public abstract void m_8056_();

    public abstract void m_8037_();

    public abstract void m_8041_();

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    /**
     * Only MOVE here; Minecraft also has LOOK, JUMP and TARGET.
     */
    public enum Flag {
        MOVE
    }
}
