// Stand-in for Minecraft: the fluid in a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_76178_() {
        return fluid == Fluids.EMPTY;
    }

    public Fluid m_76152_() {
        return fluid;
    }
}
