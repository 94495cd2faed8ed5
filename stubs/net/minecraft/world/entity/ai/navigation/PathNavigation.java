// Stand-in for Minecraft: a mob's navigation, which hands its target to the mob's move control.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
    }

    public boolean m_26571_() {
        return target == null;
    }

    public boolean m_26572_() {
        return target != null;
    }

    public void m_26573_() {
        target = null;
    }

    public Vec3 getTarget() {
        return target;
    }

    /** Done within about a block of the target; until then the move control is sent toward it. */
    public void tick() {
        if (target != null && mob.m_20238_(target) < 1.5D) {
            target = null;
        }
        if (target != null) {
            mob.getMoveControl().setWantedPosition(target.f_82479_, target.f_82480_, target.f_82481_, speed);
        }
    }
}
