// Stand-in for the Minecraft client class BlockModelRenderState: a block's special model, queued
// at the current pose on submit.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.block.model.BlockStateModel;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class BlockModelRenderState {
	@Nullable BlockStateModel model;

	public boolean isEmpty() {
		return this.model == null;
	}

	public void submit(PoseStack poseStack, SubmitNodeStorage submitNodeStorage, int light, int overlay, int outlineColor) {
		// Light, overlay and outline color are ignored in this stub, unlike Minecraft's submit.
		submitNodeStorage.submitBlockModel(new PoseStack.Pose(new Matrix4f(poseStack.last().pose())), this.model);
	}
}
