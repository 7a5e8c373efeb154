// Stand-in for the Minecraft client class ModelBlockRenderer: hands each quad of a block model to
// the output, leaving out the faces whose neighbour is not air.
package net.minecraft.client.renderer.block;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockRenderer {
	private final boolean cull;

	/**
	 * Both ambientOcclusion and blockColors are ignored: no smooth lighting or tint, unlike
	 * Minecraft's renderer.
	 */
	public ModelBlockRenderer(boolean ambientOcclusion, boolean cull, BlockColors blockColors) {
		this.cull = cull;
	}

	public void tesselateBlock(BlockQuadOutput output, float x, float y, float z, BlockAndTintGetter level, BlockPos pos, BlockState state, BlockStateModel model, long seed) {
		for (BakedQuad quad : model.quads()) {
			if (this.cull && !level.getBlockState(pos.relative(quad.direction())).isAir()) {
				continue;
			}
			output.put(x, y, z, quad, new QuadInstance());
		}
	}
}
