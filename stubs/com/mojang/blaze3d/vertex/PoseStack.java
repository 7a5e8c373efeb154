// Stand-in for the Minecraft client class PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionfc;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		this.poses.push(new Pose(new Matrix4f()));
	}

	public void translate(float x, float y, float z) {
		this.last().pose().translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		this.last().pose().scale(x, y, z);
	}

	public void mulPose(Quaternionfc rotation) {
		this.last().pose().rotate(rotation);
	}

	public void pushPose() {
		this.poses.push(new Pose(new Matrix4f(this.last().pose())));
	}

	public void popPose() {
		this.poses.pop();
	}

	public Pose last() {
		return this.poses.peek();
	}

	/**
	 * Pose holds no normal matrix in this stub, unlike Minecraft's, which keeps one beside the
	 * pose.
	 */
	public record Pose(Matrix4f pose) {
	}
}
