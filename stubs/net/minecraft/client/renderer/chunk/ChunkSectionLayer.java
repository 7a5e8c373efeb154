// Stand-in for the Minecraft client class ChunkSectionLayer: the layers a block is drawn on.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
	SOLID,
	CUTOUT,
	TRANSLUCENT
}
