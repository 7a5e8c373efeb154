// Stand-in for the Minecraft client class Fluids: the empty fluid.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid EMPTY = new Fluid();
}
