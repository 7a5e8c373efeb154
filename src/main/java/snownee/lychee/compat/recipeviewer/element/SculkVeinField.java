package snownee.lychee.compat.recipeviewer.element;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

import snownee.lychee.client.gui.BlockVolume;

/**
 * A carpet of {@code sculk_vein} that spreads across a {@code 5}x{@code 5} grid around a centre block, holds, then
 * retracts, once per period. Before a cell's vein appears, a {@code sculk_charge} particle rises from it and then
 * pops into {@code sculk_charge_pop}.
 *
 * <p>Cell state changes only when a cell flips; unchanged cells are not touched. Grid coordinates: {@code 0..4}
 * across, with {@link #MARGIN} cells on each side of the centre cell.</p>
 */
public final class SculkVeinField {
	/** Footprint of the vein carpet, in cells ({@code 5}^2). */
	public static final int GRID_SIZE = 5;
	/** Cells of carpet on each side of the centre cell. */
	public static final int MARGIN = 2;

	public static final float SCALE = 13f;

	private static final BlockState VEIN = Blocks.SCULK_VEIN.defaultBlockState()
			.setValue(MultifaceBlock.getFaceProperty(Direction.UP), true);
	private static final BlockState AIR = Blocks.AIR.defaultBlockState();

	/** Pivot in grid units. */
	private static final float PIVOT_X = GRID_SIZE / 2f;
	/**
	 * 1.5 is the middle of layer 1, which holds the centre block above the carpet layer.
	 */
	private static final float PIVOT_Y = 1.5f;
	private static final float PIVOT_Z = GRID_SIZE / 2f;

	/**
	 * This is the distance from corner cell (0, 0) to corner (4, 4), sqrt(16 + 16). It normalises
	 * distance() to 0..1.
	 */
	private static final float MAX_DISTANCE = Mth.sqrt(32f);

	private static final long CHARGE_MS = 280;
	private static final long SPREAD_MS = 1300;
	private static final long HOLD_MS = 1100;
	private static final long RETRACT_MS = 900;
	/**
	 * update's gameTime is read in the same unit as these _MS values. Spread and hold end at 2400,
	 * and the whole period is 3300.
	 */
	private static final long HOLD_END_MS = SPREAD_MS + HOLD_MS;
	private static final long PERIOD_MS = HOLD_END_MS + RETRACT_MS;
	private static final long JITTER_MS = 90;
	private static final long POP_MS = 260;

	// Animation
	private static final float CHARGE_RISE = 0.45f;
	private static final float CHARGE_DRIFT = 0.08f;
	private static final float CHARGE_SIZE = 0.55f;
	private static final float POP_SIZE = 0.6f;

	// Animation frames, in order
	private static final Identifier[] CHARGE_SPRITES = ParticleSprites.frames("sculk_charge", 7);
	private static final Identifier[] POP_SPRITES = ParticleSprites.frames("sculk_charge_pop", 4);

	private final BlockVolume volume;

	/** Last synced vein state per cell ({@code x + GRID_SIZE * z}); the eye stays {@code false} forever. */
	private final boolean[] visible = new boolean[GRID_SIZE * GRID_SIZE];

	/** Last synced centre block, rotated. */
	private BlockState inputBlock = AIR;

	public SculkVeinField() {
        // The volume has two layers: y 0 holds the carpet and y 1 the centre block.
        volume = new BlockVolume(GRID_SIZE, 2, GRID_SIZE).pivot(PIVOT_X, PIVOT_Y, PIVOT_Z);
    }

	public BlockVolume volume() {
		return volume;
	}

	/**
	 * Re-syncs the carpet cells and the centre block ({@code inputBlock}, turned half a circle) for
	 * {@code gameTime}, then rebuilds the particles. Only cells whose state flipped are written to the volume.
	 */
	public void update(BlockState inputBlock, long gameTime) {
		long phase = Math.floorMod(gameTime, PERIOD_MS);
		for (int z = 0; z < GRID_SIZE; z++) {
			for (int x = 0; x < GRID_SIZE; x++) {
				// The centre cell never shows a vein, so its entry in visible stays false.
				boolean eye = x == MARGIN && z == MARGIN;
				boolean shown = !eye && isVisible(phase, x - MARGIN, z - MARGIN);
				int index = x + GRID_SIZE * z;
				if (shown != visible[index]) {
					visible[index] = shown;
					volume.set(x, 0, z, shown ? VEIN : AIR);
				}
			}
		}
		// Rotated states are shared instances, so identity detects a change. An AIR input matches
		// the initial value and writes nothing.
		BlockState faced = inputBlock.rotate(Rotation.CLOCKWISE_180);
		if (faced != this.inputBlock) {
			this.inputBlock = faced;
			volume.set(MARGIN, 1, MARGIN, faced);
		}
		updateParticles(phase);
	}

	/**
	 * The charge layer: each cell except the centre shows a {@code sculk_charge} particle while it charges up, then
	 * a {@code sculk_charge_pop}, timed by the same {@link #chargeStart} as the carpet spread.
	 */
	private void updateParticles(long phase) {
		List<BlockVolume.Particle> particles = volume.particles();
		particles.clear();
		// No charges or pops run during retraction. The last pop ends by 1650 (1110 + 280 + 260),
		// well before HOLD_END_MS.
		if (phase >= HOLD_END_MS) {
			return;
		}

		TextureAtlas atlas = ParticleSprites.atlas();
		for (int z = -MARGIN; z <= MARGIN; z++) {
			for (int x = -MARGIN; x <= MARGIN; x++) {
				if (x == 0 && z == 0) {
					continue;
				}
				// Each cell charges for 280 from its chargeStart, then pops for the next 260.
				long charge = phase - chargeStart(x, z);
				if (charge >= 0 && charge < CHARGE_MS) {
					particles.add(chargeParticle(atlas, x, z, charge));
				}
				long pop = charge - CHARGE_MS;
				if (pop >= 0 && pop < POP_MS) {
					particles.add(popParticle(atlas, x, z, pop));
				}
			}
		}
	}

	/** The {@code sculk_charge} rising from its own cell, fading and drifting away from the centre. */
	private static BlockVolume.Particle chargeParticle(TextureAtlas atlas, int dx, int dz, long age) {
		float progress = age / (float) CHARGE_MS;
		float drift = CHARGE_DRIFT * progress;
		// This is never zero because the centre cell is skipped. The drift points away from the
		// centre.
		float distance = Mth.sqrt(dx * dx + dz * dz);
		// Alpha falls with the square of progress: halfway through gives round(255 * 0.75) = 191.
		int tint = ARGB.white(Math.round(255f * (1f - progress * progress)));
		// Seven frames span the charge, so progress 0.5 shows frame 3. The min keeps the index in
		// range.
		int frame = Math.min(CHARGE_SPRITES.length - 1, (int) (progress * CHARGE_SPRITES.length));
		return new BlockVolume.Particle(
				dx + PIVOT_X + drift * (dx / distance),
				1f + CHARGE_RISE * progress,
				dz + PIVOT_Z + drift * (dz / distance),
				CHARGE_SIZE,
				tint,
				atlas.getSprite(CHARGE_SPRITES[frame]));
	}

	/** A one-shot {@code sculk_charge_pop} at the charge's cell, growing and fading as it ends. */
	private static BlockVolume.Particle popParticle(TextureAtlas atlas, int dx, int dz, long age) {
		float progress = age / (float) POP_MS;
		int tint = ARGB.white(Math.round(255f * (1f - progress)));
		int frame = Math.min(POP_SPRITES.length - 1, (int) (progress * POP_SPRITES.length));
		return new BlockVolume.Particle(
				dx + PIVOT_X, 1f, dz + PIVOT_Z,
				POP_SIZE + 0.3f * progress,
				tint,
				atlas.getSprite(POP_SPRITES[frame]));
	}

	/**
	 * Whether the vein at offset {@code (dx, dz)} from the centre is shown at {@code phase}: after its charge ends
	 * during spread and hold, and until its hide start during retraction.
	 */
	private static boolean isVisible(long phase, int dx, int dz) {
		if (phase < HOLD_END_MS) {
			// A cell appears as soon as its charge ends.
			return phase >= chargeStart(dx, dz) + CHARGE_MS;
		} else {
			return phase < hideStart(dx, dz);
		}
	}

	/** When a cell starts charging up: in order of {@link #distance}, with stable jitter. */
	private static long chargeStart(int dx, int dz) {
		// The start is distance times 1020, plus up to 90 of jitter. The (-2, -2) corner starts at
		// its jitter alone and the far corner by 1110, so the last vein appears by 1390.
		return (long) (distance(dx, dz) * (SPREAD_MS - CHARGE_MS)) + jitter(dx, dz);
	}

	/** When a cell disappears again: cells with a greater {@link #distance} go first, with stable jitter. */
	private static long hideStart(int dx, int dz) {
		// Cells hide from 2400 on. Distance 1 hides at 2400 plus jitter and distance 0 by 2400 +
		// 810 + 90 = 3300, so every cell is gone when the period wraps. The 810, RETRACT_MS -
		// JITTER_MS, is what keeps that bound.
		return HOLD_END_MS + (long) ((1f - distance(dx, dz)) * (RETRACT_MS - JITTER_MS)) + jitter(dx, dz);
	}

	/** Euclidean distance of the cell from the grid's corner cell, normalised to {@code 0}-{@code 1}. */
	private static float distance(int dx, int dz) {
		int ax = dx + MARGIN, az = dz + MARGIN;
		// Distance is measured from the (-2, -2) corner, not the centre, so the carpet sweeps
		// diagonally across the grid.
		return Math.min(1f, Mth.sqrt(ax * ax + az * az) / MAX_DISTANCE);
	}

	/** Stable per-cell offset in {@code [0, JITTER_MS]} -- a hash of the offsets. */
	private static long jitter(int dx, int dz) {
		// The products may wrap, but floorMod still yields [0, 90]. The same cell always gets the
		// same value, so its timing does not change from frame to frame.
		int hash = dx * 73856093 ^ dz * 19349663;
		hash ^= hash >>> 13;
		return Math.floorMod(hash, JITTER_MS + 1);
	}
}
