// Stand-in for the Minecraft client class VertexConsumer: keeps the positions of the vertices it is
// given, in order; the other attributes are taken and dropped.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.QuadInstance;
import net.minecraft.client.renderer.block.model.BakedQuad;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public class VertexConsumer {
	private final List<Vector3f> vertices = new ArrayList<>();

	public VertexConsumer addVertex(float x, float y, float z) {
		this.vertices.add(new Vector3f(x, y, z));
		return this;
	}

	public VertexConsumer setUv(float u, float v) {
		return this;
	}

	public VertexConsumer setColor(int color) {
		return this;
	}

	public VertexConsumer setLight(int light) {
		return this;
	}

	public VertexConsumer setOverlay(int overlay) {
		return this;
	}

	public VertexConsumer setNormal(float x, float y, float z) {
		return this;
	}

	/** Adds the quad's four corners, moved by the pose. */
	public void putBakedQuad(PoseStack.Pose pose, BakedQuad quad, QuadInstance instance) {
		for (Vector3fc corner : quad.corners()) {
			this.vertices.add(pose.pose().transformPosition(corner, new Vector3f()));
		}
	}

	/** The vertices given so far (stand-in only: the host uploads them). */
	public List<Vector3f> vertices() {
		return this.vertices;
	}
}
