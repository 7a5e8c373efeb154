/*
 * Tests the timing rules of the particle fields through their particle lists. The lightning field
 * simulates tick by tick: it resets on a step back or a jump too far ahead, and otherwise catches
 * up each tick in between, with positions interpolated by partial tick. The explosion bursts in
 * the first eight ticks of each 40-tick cycle. Setting the block or the rod power writes cell (2,
 * 2, 2) only when the value changes.
 */
package snownee.lychee.compat.recipeviewer.element;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import snownee.lychee.client.gui.BlockVolume;

class ParticleFieldsTest {
	private static List<String> sprites(ParticleField field) {
		return field.volume().particles().stream().map(particle -> particle.sprite().name().path()).toList();
	}

	private static LightningSparkField sparksAt(long... gameTimes) {
		LightningSparkField field = new LightningSparkField();
		for (long gameTime : gameTimes) {
			field.update(gameTime, 0);
		}
		return field;
	}

	private static List<String> explosionAt(long gameTime) {
		ExplosionField field = new ExplosionField(40);
		field.update(gameTime, 0);
		return sprites(field);
	}

	@Test
	void simulationResetsOrCatchesUpTickByTick() {
		// Four sparks a tick in phases 0 to 7, each living two or three ticks.
		assertEquals(4, sparksAt(5).volume().particles().size());
		// From 5 to 7 the field steps through tick 6, so the sparks of ticks 5, 6 and 7, four
		// each, are all still alive.
		assertEquals(12, sparksAt(5, 7).volume().particles().size());
		// A step back to 6 resets, leaving only tick 6's four.
		assertEquals(4, sparksAt(5, 7, 6).volume().particles().size());
		// A 200-tick jump is still caught up and gives 12 sparks, while the 201-tick jump from 41
		// resets to tick 242's four alone.
		assertEquals(12, sparksAt(42, 242).volume().particles().size());
		assertEquals(4, sparksAt(41, 242).volume().particles().size());

		// Tick 7 is the last spawning phase: its four sparks are still alive two ticks later and
		// all gone four ticks later.
		assertEquals(4, sparksAt(7, 9).volume().particles().size());
		assertEquals(0, sparksAt(7, 11).volume().particles().size());
	}

	@Test
	void positionsInterpolateByPartialTick() {
		LightningSparkField field = sparksAt(5, 6);
		// Copied so that later updates cannot change the snapshots.
		List<BlockVolume.Particle> start = List.copyOf(field.volume().particles());
		field.update(6, 0.5f);
		List<BlockVolume.Particle> middle = List.copyOf(field.volume().particles());
		field.update(6, 1);
		List<BlockVolume.Particle> end = field.volume().particles();
		assertEquals(8, end.size());
		// The sparks move in y between partial ticks 0 and 1, while x stays the same.
		assertTrue(start.get(0).y() != end.get(0).y());
		for (int i = 0; i < end.size(); i++) {
			// Partial tick 0.5 gives exactly the midpoint of the partial 0 and partial 1 heights.
			assertEquals((start.get(i).y() + end.get(i).y()) / 2, middle.get(i).y(), 1e-5f);
			assertEquals(start.get(i).x(), end.get(i).x());
		}
	}

	@Test
	void explosionBurstsInTheFirstEightTicksOfEachCycle() {
		List<String> burst = explosionAt(0);
		// The burst is 6 explosion_0 sprites plus 12 generic_7 sprites.
		assertEquals(18, burst.size());
		assertEquals(6, Collections.frequency(burst, "explosion_0"));
		assertEquals(12, Collections.frequency(burst, "generic_7"));
		// -40 is tick 0 of the cycle before, so it gives the same burst.
		assertEquals(burst, explosionAt(-40));
		// By tick 7 the generic particles are gone and the six explosion particles remain.
		assertEquals(List.of("explosion_0", "explosion_0", "explosion_0", "explosion_0", "explosion_0", "explosion_0"), explosionAt(7));
		// Tick 8 is past the burst window, so nothing is shown.
		assertEquals(List.of(), explosionAt(8));
		// phase wraps negative ticks into 0 to 39: -1 gives 39, where Java's % alone would give
		// -1.
		assertEquals(39, new ExplosionField(40).phase(-1));
	}

	@Test
	void explosionWritesItsBlockOnlyWhenItChanges() {
		ExplosionField field = new ExplosionField(40);
		BlockState stone = Blocks.STONE.defaultBlockState();
		field.setBlock(stone);
		assertSame(stone, field.volume().get(2, 2, 2));
		field.volume().set(2, 2, 2, Blocks.ICE.defaultBlockState());
		field.setBlock(stone);
		// Setting stone again after the cell became ice leaves the ice, so setBlock compares
		// against the block it last set, not the cell.
		assertSame(Blocks.ICE.defaultBlockState(), field.volume().get(2, 2, 2));
	}

	@Test
	void lightningRodSparksOnlyAtTheStartOfEachCycle() {
		LightningSparkField field = new LightningSparkField();
		BlockState rod = Blocks.LIGHTNING_ROD.defaultBlockState();
		field.setRodPowered(true);
		// Powering swaps the rod in cell (2, 2, 2) for its POWERED variant, and unpowering swaps
		// it back.
		assertSame(rod.setValue(LightningRodBlock.POWERED, true), field.volume().get(2, 2, 2));
		field.setRodPowered(false);
		assertSame(rod, field.volume().get(2, 2, 2));

		// Tick 0 spawns four glow sparks.
		assertEquals(List.of("glow", "glow", "glow", "glow"), sprites(sparksAt(0)));
		assertEquals(4, sparksAt(80).volume().particles().size());
		// Tick 8 lies outside the spawning phases 0 to 7.
		assertEquals(0, sparksAt(8).volume().particles().size());
		// The 72-tick step is caught up rather than reset, and every spark spawned on the way has
		// died by tick 79.
		assertEquals(0, sparksAt(7, 79).volume().particles().size());
	}
}
