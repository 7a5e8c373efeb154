package snownee.lychee.compat.recipeviewer.element;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.util.RandomSource;

import snownee.lychee.client.gui.BlockVolume;

/**
 * Simple particle simulation drawn into a {@link BlockVolume}. Subclasses spawn particles through
 * {@link #spawn(SimParticle)}; the base advances the simulation tick by tick up to the given game time, interpolates,
 * and resolves each sprite into a snapshot for the volume.
 *
 * <p>Coordinates are the {@link #SIZE}-cube grid in block units (0-{@value #SIZE} the volume, {@link #CENTER} its
 * centre) -- the same space {@link BlockVolume} pivots about.</p>
 */
public abstract class ParticleField {
	/** Footprint of every field's volume, in blocks. */
	public static final int SIZE = 5;
	/**
	 * 2.5, the middle of the 5-cube. It lies inside cell BLOCK_CELL, which spans 2 to 3.
	 */
	public static final float CENTER = SIZE / 2f;

	public static final int BLOCK_CELL = 2;

	/** A gap of more than this many ticks resets the simulation instead of catching up. */
	private static final long MAX_CATCH_UP_TICKS = 200;

	protected final BlockVolume volume = new BlockVolume(SIZE, SIZE, SIZE).pivot(CENTER, CENTER, CENTER);
	protected final RandomSource random = RandomSource.create();

	private final List<SimParticle> particles = new ArrayList<>();

	/** The {@code gameTime} the simulation has been advanced through; {@link Long#MIN_VALUE} before first sync. */
	private long lastTick = Long.MIN_VALUE;

	public final BlockVolume volume() {
		return volume;
	}

	/** Advances the simulation to {@code gameTime} and interpolates live particles at {@code partialTick}. */
	public final void update(long gameTime, float partialTick) {
		// The simulation resets on the first call, when time runs backwards, or after a gap longer
		// than MAX_CATCH_UP_TICKS. The sentinel test comes first, so gameTime - lastTick is never
		// computed against Long.MIN_VALUE. Setting lastTick one behind makes the loop below run
		// exactly one tick.
		if (lastTick == Long.MIN_VALUE || gameTime < lastTick || gameTime - lastTick > MAX_CATCH_UP_TICKS) {
			lastTick = gameTime - 1;
			particles.clear();
		}

		// Live particles age before onTick spawns, so a particle is first moved on the tick after
		// it appears.
		while (lastTick < gameTime) {
			lastTick++;
			tickParticles();
			onTick(lastTick);
		}

		// The volume's list is rebuilt on every call and is left empty when no particle is live.
		List<BlockVolume.Particle> out = volume.particles();
		out.clear();
		if (particles.isEmpty()) {
			return;
		}

		TextureAtlas atlas = ParticleSprites.atlas();
		for (SimParticle particle : particles) {
			out.add(particle.snapshot(atlas, partialTick));
		}
	}

	/** Spawns anything due at {@code gameTime} (called once per tick, after tickParticles). */
	protected abstract void onTick(long gameTime);

	final void spawn(SimParticle particle) {
		particles.add(particle);
	}

	private void tickParticles() {
		// tick() returns false once age has reached lifetime.
		particles.removeIf(particle -> !particle.tick());
	}
}
