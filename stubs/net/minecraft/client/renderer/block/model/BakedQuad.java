// Stand-in for the Minecraft client class BakedQuad: four corners in block space, the face they
// lie on and the layer they are drawn on.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.Direction;

import org.joml.Vector3fc;

public record BakedQuad(Vector3fc[] corners, Direction direction, MaterialInfo materialInfo) {
	public record MaterialInfo(ChunkSectionLayer layer) {
	}
}
