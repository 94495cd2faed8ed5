// Stand-in for Ice and Fire: its settings that the mod reads.
package com.github.alexthe666.iceandfire;

public class IafConfig {
    public static double hippocampusSwimSpeedMod = 1.0D;
}
