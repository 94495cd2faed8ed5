// Stand-in for Minecraft: a mob, with goals, a navigation and a move control.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    protected MoveControl f_21342_ = new MoveControl(this);
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    public boolean leashed;
    public LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    public MoveControl getMoveControl() {
        return f_21342_;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public boolean m_21523_() {
        return leashed;
    }

    @Override
    protected void serverAiStep() {
        // Minecraft's step also runs target goals, sensing, and the look and jump controls.
        f_21345_.tick();
        navigation.tick();
        f_21342_.m_8126_();
    }
}
