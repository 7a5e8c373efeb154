// Stand-in for the Minecraft client class BlockStateModelSet: every block's model is a unit cube,
// one quad a face, on the block's chunk section layer.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

public class BlockStateModelSet {
	private final Map<ChunkSectionLayer, BlockStateModel> cubes = new EnumMap<>(ChunkSectionLayer.class);

	public BlockStateModel get(BlockState state) {
		return this.cubes.computeIfAbsent(state.getBlock().layer(), BlockStateModelSet::cube);
	}

	static BlockStateModel cube(ChunkSectionLayer layer) {
		List<BakedQuad> quads = new ArrayList<>();
		for (Direction direction : Direction.values()) {
			int[] step = {direction.getStepX(), direction.getStepY(), direction.getStepZ()};
			int axis = step[0] != 0 ? 0 : step[1] != 0 ? 1 : 2;
			Vector3f[] corners = new Vector3f[4];
			for (int i = 0; i < 4; i++) {
				float[] corner = new float[3];
				// The face lies on its side of the cube; the other two axes walk (0, 0), (0, 1), (1, 1), (1, 0).
				corner[axis] = Math.max(0, step[axis]);
				corner[(axis + 1) % 3] = i / 2;
				corner[(axis + 2) % 3] = (i + 1) / 2 % 2;
				corners[i] = new Vector3f(corner);
			}
			quads.add(new BakedQuad(corners, direction, new BakedQuad.MaterialInfo(layer)));
		}
		return new BlockStateModel(quads);
	}
}
