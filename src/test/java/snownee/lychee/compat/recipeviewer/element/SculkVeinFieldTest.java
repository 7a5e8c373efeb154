/*
 * Tests the sculk vein field on its millisecond clock. A floor carpet of up-facing veins at y 0
 * grows from corner (0, 0, 0), covers all 24 cells but the centre, then shrinks away. The input
 * block sits at (2, 1, 2), turned so that a vein facing north is stored facing south. Charge and
 * pop particles show only before the hold ends.
 */
package snownee.lychee.compat.recipeviewer.element;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import snownee.lychee.client.gui.BlockVolume;

class SculkVeinFieldTest {
	private static BlockState vein(Direction face) {
		return Blocks.SCULK_VEIN.defaultBlockState().setValue(MultifaceBlock.getFaceProperty(face), true);
	}

	/**
	 * Counts the cells of the 5 × 5 floor at y 0 that hold exactly an up-facing vein.
	 */
	private static int veins(BlockVolume volume) {
		int veins = 0;
		for (int z = 0; z < 5; z++) {
			for (int x = 0; x < 5; x++) {
				veins += volume.get(x, 0, z) == vein(Direction.UP) ? 1 : 0;
			}
		}
		return veins;
	}

	private static List<String> sprites(BlockVolume volume) {
		return volume.particles().stream().map(particle -> particle.sprite().name().path()).toList();
	}

	@Test
	void carpetSpreadsHoldsAndRetractsAroundTheTurnedInputBlock() {
		SculkVeinField field = new SculkVeinField();
		BlockVolume volume = field.volume();
		field.update(vein(Direction.NORTH), 0);
		assertEquals(0, veins(volume));
		assertSame(vein(Direction.SOUTH), volume.get(2, 1, 2));

		field.update(vein(Direction.NORTH), 400);
		assertSame(vein(Direction.UP), volume.get(0, 0, 0));
		// At 400 ms the carpet has reached corner (0, 0, 0) but not the far corner (4, 0, 4).
		assertTrue(volume.get(4, 0, 4).isAir());
		field.update(vein(Direction.NORTH), 2000);
		// Twenty-four of the 25 floor cells: the centre under the input block stays air.
		assertEquals(24, veins(volume));
		assertTrue(volume.get(2, 0, 2).isAir());
		field.update(vein(Direction.NORTH), 2600);
		// At 2600 ms the carpet is shrinking: (0, 0, 0) still holds a vein while (4, 0, 4) is air
		// again.
		assertSame(vein(Direction.UP), volume.get(0, 0, 0));
		assertTrue(volume.get(4, 0, 4).isAir());
		field.update(vein(Direction.NORTH), 3300);
		// By 3300 ms the floor is bare.
		assertEquals(0, veins(volume));
	}

	@Test
	void chargesAndPopsShowOnlyBeforeTheHoldEnds() {
		SculkVeinField field = new SculkVeinField();
		field.update(Blocks.AIR.defaultBlockState(), 700);
		List<String> sprites = sprites(field.volume());
		// At 700 ms every particle is a charge frame 0 to 6 or a pop frame 0 to 3, and both kinds
		// are present.
		assertTrue(sprites.stream().allMatch(name -> name.matches("sculk_charge_[0-6]|sculk_charge_pop_[0-3]")));
		assertTrue(sprites.stream().anyMatch(name -> name.startsWith("sculk_charge_pop_")));
		assertTrue(sprites.stream().anyMatch(name -> name.matches("sculk_charge_[0-6]")));
		field.update(Blocks.AIR.defaultBlockState(), 2000);
		// At 2000 ms, the end of the hold, and during the shrink, no particles remain.
		assertEquals(List.of(), sprites(field.volume()));
		field.update(Blocks.AIR.defaultBlockState(), 2600);
		assertEquals(List.of(), sprites(field.volume()));
	}
}
