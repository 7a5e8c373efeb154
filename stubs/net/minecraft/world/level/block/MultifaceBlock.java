// Stand-in for the Minecraft client class MultifaceBlock: a block that can cover any of its six
// faces, one property a face.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MultifaceBlock extends Block {
	private static final Map<Direction, BooleanProperty> FACES = new EnumMap<>(Direction.class);

	static {
		for (Direction direction : Direction.values()) {
			FACES.put(direction, new BooleanProperty(direction.name().toLowerCase()));
		}
	}

	public MultifaceBlock(ChunkSectionLayer layer) {
		super(RenderShape.MODEL, layer, FACES.values().toArray(BooleanProperty[]::new));
	}

	public static BooleanProperty getFaceProperty(Direction direction) {
		return FACES.get(direction);
	}

	/** Each face moves to the face the rotation turns it to. */
	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		Map<BooleanProperty, Boolean> values = new HashMap<>();
		for (Direction direction : Direction.values()) {
			values.put(getFaceProperty(rotation.rotate(direction)), state.getValue(getFaceProperty(direction)));
		}
		return this.getState(values);
	}
}
