// Stand-in for the Minecraft client class BlockDisplayContext: carries nothing here.
package net.minecraft.client.renderer.block.model;

public class BlockDisplayContext {
	public static BlockDisplayContext create() {
		return new BlockDisplayContext();
	}
}
