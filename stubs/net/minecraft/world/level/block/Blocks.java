// Stand-in for Minecraft: the blocks the mod, the example and the tests use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = new Block(Fluids.EMPTY);
    public static final Block STONE = new Block(Fluids.EMPTY);
    public static final Block f_49990_ = new Block(Fluids.f_76193_);
}
