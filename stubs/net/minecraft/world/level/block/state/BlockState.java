// Stand-in for the Minecraft client class BlockState: a block with a set of property values; one
// shared instance for each, so identity is equality.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockState {
	private final Block block;
	private final Map<BooleanProperty, Boolean> values;

	public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return this.block;
	}

	public boolean isAir() {
		return this.block == Blocks.AIR;
	}

	public RenderShape getRenderShape() {
		return this.block.renderShape();
	}

	/** The model's random seed at a position: a hash of its coordinates. */
	public long getSeed(BlockPos pos) {
		// A plain 31-based hash, unlike Minecraft's Mth.getSeed, so seeds differ from the game's.
		return 31L * (31L * pos.getX() + pos.getY()) + pos.getZ();
	}

	public boolean getValue(BooleanProperty property) {
		// A property the state lacks gives null here, and unboxing it throws NullPointerException,
		// unlike Minecraft's IllegalArgumentException.
		return this.values.get(property);
	}

	/**
	 * A property the state lacks is added here, making a new state; Minecraft throws
	 * IllegalArgumentException.
	 */
	public BlockState setValue(BooleanProperty property, boolean value) {
		Map<BooleanProperty, Boolean> values = new HashMap<>(this.values);
		values.put(property, value);
		return this.block.getState(values);
	}

	public BlockState rotate(Rotation rotation) {
		return this.block.rotate(this, rotation);
	}
}
