/*
 * Tests that a new BlockVolume is all air with one cell per position and its pivot at the centre,
 * and that set and fill write into the list blocks() returned earlier.
 */
package snownee.lychee.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class BlockVolumeTest {
	private static final BlockState STONE = Blocks.STONE.defaultBlockState();
	private static final BlockState ICE = Blocks.ICE.defaultBlockState();

	@Test
	void cellsStartAsAirAndShowWritesThroughTheLiveList() {
		BlockVolume volume = new BlockVolume(2, 3, 4);
		assertTrue(volume.blocks().stream().allMatch(BlockState::isAir));
		assertEquals(24, volume.blocks().size());
		// The pivot is half of each size: 2, 3 and 4 give 1, 1.5 and 2.
		assertEquals(List.of(1f, 1.5f, 2f), List.of(volume.pivotX(), volume.pivotY(), volume.pivotZ()));
		// (1, 2, 3) is the far corner of a 2 by 3 by 4 volume, so it is the last of the 24 cells.
		assertEquals(23, volume.index(1, 2, 3));

		// Held before the writes to show they change this same list rather than replace it.
		List<BlockState> blocks = volume.blocks();
		volume.set(1, 2, 3, STONE);
		assertSame(STONE, volume.get(1, 2, 3));
		assertSame(STONE, blocks.get(23));
		assertTrue(volume.get(0, 2, 3).isAir());
		volume.fill(ICE);
		assertTrue(blocks.stream().allMatch(state -> state == ICE));
	}
}
