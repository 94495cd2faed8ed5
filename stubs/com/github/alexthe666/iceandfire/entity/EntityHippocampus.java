// Stand-in for Ice and Fire: the hippocampus, a mob that can be ordered to sit.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityHippocampus extends Mob {
    public boolean sitting;

    public EntityHippocampus(Level level) {
        super(level);
    }

    public boolean m_21827_() {
        return sitting;
    }
}
