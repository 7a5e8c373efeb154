// Stand-in for the Minecraft client class SubmitNodeStorage: the queue of block models submitted
// for the feature dispatcher.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BlockStateModel;

public class SubmitNodeStorage {
	private final List<BlockModelNode> blockModels = new ArrayList<>();

	public void submitBlockModel(PoseStack.Pose pose, BlockStateModel model) {
		this.blockModels.add(new BlockModelNode(pose, model));
	}

	public List<BlockModelNode> blockModels() {
		return this.blockModels;
	}

	public record BlockModelNode(PoseStack.Pose pose, BlockStateModel model) {
	}
}
