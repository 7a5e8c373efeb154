// Stand-in for the Minecraft client class RenderShape: how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
	INVISIBLE,
	MODEL
}
