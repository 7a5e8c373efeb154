// Stand-in for the Minecraft client class Fluid: a fluid with its default state.
package net.minecraft.world.level.material;

public class Fluid {
	private final FluidState defaultFluidState = new FluidState();

	public FluidState defaultFluidState() {
		return this.defaultFluidState;
	}
}
