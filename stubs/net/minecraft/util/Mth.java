// Stand-in for Minecraft: the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static double m_14008_(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Wraps an angle in degrees into -180 to 180. */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        } else if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    /** Moves from toward to by at most step. */
    public static float m_14121_(float from, float to, float step) {
        return from < to ? Math.min(from + step, to) : Math.max(from - step, to);
    }
}
