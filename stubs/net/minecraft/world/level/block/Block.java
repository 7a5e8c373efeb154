// Stand-in for the Minecraft client class Block: a block type, with one shared state per set of
// property values, so states compare by identity as in the host.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class Block {
	private final RenderShape renderShape;
	private final ChunkSectionLayer layer;
	private final Map<Map<BooleanProperty, Boolean>, BlockState> states = new HashMap<>();
	private final BlockState defaultBlockState;

	public Block(RenderShape renderShape, ChunkSectionLayer layer, BooleanProperty... properties) {
		this.renderShape = renderShape;
		this.layer = layer;
		Map<BooleanProperty, Boolean> values = new HashMap<>();
		for (BooleanProperty property : properties) {
			values.put(property, false);
		}
		this.defaultBlockState = this.getState(values);
	}

	public BlockState defaultBlockState() {
		return this.defaultBlockState;
	}

	public RenderShape renderShape() {
		return this.renderShape;
	}

	public ChunkSectionLayer layer() {
		return this.layer;
	}

	/** The one shared state with these property values. */
	public BlockState getState(Map<BooleanProperty, Boolean> values) {
		return this.states.computeIfAbsent(Map.copyOf(values), copy -> new BlockState(this, copy));
	}

	/** A block without horizontal properties stays itself. */
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state;
	}
}
