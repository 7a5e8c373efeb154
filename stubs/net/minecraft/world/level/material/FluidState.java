// Stand-in for the Minecraft client class FluidState: a fluid's state.
package net.minecraft.world.level.material;

public class FluidState {
}
