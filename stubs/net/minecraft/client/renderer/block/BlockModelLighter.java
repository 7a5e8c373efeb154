// Stand-in for the Minecraft client class BlockModelLighter: the stand-in computes no light, so
// there is nothing to cache.
package net.minecraft.client.renderer.block;

public class BlockModelLighter {
	public static void enableCaching() {
	}

	public static void clearCache() {
	}
}
