// Stand-in for the Minecraft client class BlockQuadOutput: receives each quad of a tesselated block.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BakedQuad;

@FunctionalInterface
public interface BlockQuadOutput {
	void put(float x, float y, float z, BakedQuad quad, QuadInstance instance);
}
