// Stand-in for Minecraft: a mob's move control, which faces and speeds it toward the wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            f_24974_.m_7910_(0.0F);
            return;
        }
        f_24981_ = Operation.WAIT;
        double angle = Mth.m_14136_(f_24977_ - f_24974_.m_20189_(), f_24975_ - f_24974_.m_20185_());
        // Faces the target at once here; Minecraft turns at most 90 degrees a tick.
        f_24974_.m_146922_((float) Math.toDegrees(angle) - 90.0F);
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
    }

    public enum Operation {
        WAIT,
        MOVE_TO
    }
}
