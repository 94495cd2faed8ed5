// Stand-in for Minecraft: the state of a placed block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final FluidState fluidState;

    public BlockState(Block block, FluidState fluidState) {
        this.block = block;
        this.fluidState = fluidState;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        // Only the one AIR block counts; Minecraft also counts cave and void air.
        return block == Blocks.AIR;
    }

    public FluidState m_60819_() {
        return fluidState;
    }
}
