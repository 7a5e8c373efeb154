// Stand-in for the Minecraft client class BlockModelResolver: the chest is the one block with a
// special model, a unit cube.
package net.minecraft.client.renderer.block;

import java.util.Map;

import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelResolver {
	private final Map<Block, BlockStateModel> specialModels = Map.of(Blocks.CHEST, BlockStateModelSet.cube(ChunkSectionLayer.SOLID));

	public void update(BlockModelRenderState renderState, BlockState state, BlockDisplayContext context) {
		renderState.model = this.specialModels.get(state.getBlock());
	}
}
