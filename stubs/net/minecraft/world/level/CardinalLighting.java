// Stand-in for the Minecraft client class CardinalLighting: the default shading of block faces.
package net.minecraft.world.level;

public class CardinalLighting {
	public static final CardinalLighting DEFAULT = new CardinalLighting();
}
