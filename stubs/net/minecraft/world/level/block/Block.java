// Stand-in for Minecraft: a kind of block, with the fluid it holds.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final BlockState state;

    public Block(Fluid fluid) {
        this.state = new BlockState(this, new FluidState(fluid));
    }

    public BlockState defaultState() {
        return state;
    }
}
