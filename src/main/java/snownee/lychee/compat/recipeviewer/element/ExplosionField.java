package snownee.lychee.compat.recipeviewer.element;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Cosmetic explosion field: a block in the centre cell, with a burst of {@code explosion} sprites and a scatter of
 * {@code generic} smoke puffs around it.
 *
 * <p>The cycle is {@code cycleTicks} long, but particles only spawn in the first {@link #EMIT_TICKS} of each period;
 * the live ones then age out on their own lifetime until the next pulse.</p>
 *
 * <p>Coordinates are the {@code 5}^3 grid, block-units: {@code 0}-{@code 5} is the volume, {@link #CENTER} its
 * centre.</p>
 */
public final class ExplosionField extends ParticleField {
	private static final int EMIT_TICKS = 8;
	private static final int EMIT_PER_TICK = 6;
	private static final float EMIT_SPREAD = 1.2f;
	private static final float EMIT_SPREAD_Y = 0.9f;
	// Scale applied to the explosion sprite size.
	private static final float EXPLOSION_SIZE_SCALE = 1.0f;
	private static final int DEBRIS_COUNT = 12;
	private static final float DEBRIS_RADIUS = 1.6f;
	private static final float DEBRIS_SPEED = 0.02f;
	private static final float POOF_CHANCE = 1f / 3f;

	private static final Identifier[] EXPLOSION_SPRITES = ParticleSprites.frames("explosion", 16);
	private static final Identifier[] GENERIC_SPRITES = ParticleSprites.reversedFrames("generic", 8);
	private static final BlockState AIR = Blocks.AIR.defaultBlockState();

	private final int cycleTicks;
	private BlockState block = AIR;

	public ExplosionField(int cycleTicks) {
		this.cycleTicks = cycleTicks;
	}

	/** The tick within the current cycle, in {@code [0, cycleTicks)}. */
	public long phase(long gameTime) {
		// floorMod keeps the phase non-negative for negative game times. cycleTicks must be
		// positive, since zero throws.
		return Math.floorMod(gameTime, cycleTicks);
	}

	/** Sets the block shown in the centre cell. */
	public void setBlock(BlockState block) {
		// Block states are shared instances per block and property set, so identity is enough to
		// spot a change. The volume is written only when the block differs.
		if (block != this.block) {
			this.block = block;
			volume.set(BLOCK_CELL, BLOCK_CELL, BLOCK_CELL, block);
		}
	}

	@Override
	protected void onTick(long gameTime) {
		long phase = phase(gameTime);
		// If cycleTicks is at or below EMIT_TICKS, every tick falls inside the emit window.
		if (phase < EMIT_TICKS) {
			for (int i = 0; i < EMIT_PER_TICK; i++) {
				spawnExplosion(phase);
			}
		}
		// Debris spawns once per cycle, on the first tick of the burst.
		if (phase == 0) {
			spawnDebris();
		}
	}

	/** A still {@code explosion} sprite near the centre; later ticks of the emit window spawn smaller ones. */
	private void spawnExplosion(long phase) {
		// The difference of two uniform values is triangular on (-1, 1), so sprites cluster near
		// the centre. x and z stay within 1.2 of it and y within 0.9.
		double x = CENTER + (random.nextDouble() - random.nextDouble()) * EMIT_SPREAD;
		double y = CENTER + (random.nextDouble() - random.nextDouble()) * EMIT_SPREAD_Y;
		double z = CENTER + (random.nextDouble() - random.nextDouble()) * EMIT_SPREAD;

		int life = 6 + random.nextInt(4);
		// Sprites shrink linearly over the emit window: phase 0 gives size 2.0 and phase 7 gives 2
		// * (1 - 7/16) = 1.125.
		float size = 2f * (1f - (phase / (float) EMIT_TICKS * 0.5f)) * EXPLOSION_SIZE_SCALE;
		float c = 0.4f + random.nextFloat() * 0.6f;
		spawn(new SimParticle(EXPLOSION_SPRITES).at(x, y, z).life(life)
				.size(size).color(c, c, c)
				.still());
	}

	private void spawnDebris() {
		for (int i = 0; i < DEBRIS_COUNT; i++) {
			Vec3 dir = randomDirection();
			// The cube root spreads start points evenly through the sphere's volume instead of
			// bunching them at the middle. y is then flattened by 0.8.
			float radius = (float) Math.cbrt(random.nextFloat()) * DEBRIS_RADIUS;
			double sx = CENTER + dir.x * radius, sy = CENTER + dir.y * radius * 0.8, sz = CENTER + dir.z * radius;

			// Inner debris can move faster. At radius 0 the factor reaches 5.3, at the full radius
			// only about 0.75, and the floor is 0.3 either way. DEBRIS_SPEED then scales it by
			// 0.02.
			float speed = 0.5f / (radius / DEBRIS_RADIUS + 0.1f) * random.nextFloat() * random.nextFloat() + 0.3f;
			speed *= DEBRIS_SPEED;
			if (random.nextFloat() < POOF_CHANCE) {
				spawnPoof(sx, sy, sz, dir, speed);
			} else {
				spawnSmoke(sx, sy, sz, dir, speed);
			}
		}
	}

	private void spawnPoof(double x, double y, double z, Vec3 dir, float speed) {
		// The divisor lies in [0.2, 1), so life runs from about 18 to 82 and is capped at 40 below.
		int life = 2 + (int) (16 / (random.nextFloat() * 0.8f + 0.2f));
		float size = 0.15f * (random.nextFloat() * random.nextFloat() * 6f + 1f);
		float c = 0.7f + random.nextFloat() * 0.3f;
		spawn(new SimParticle(GENERIC_SPRITES).at(x, y, z)
				.velocity(dir.x * speed, dir.y * speed, dir.z * speed)
				.rise().friction(0.9f)
				.life(Math.min(40, life)).size(size)
				.color(c, c, c));
	}

	private void spawnSmoke(double x, double y, double z, Vec3 dir, float speed) {
		// 8 / [0.2, 1) * 2.5 gives 20 to 100 ticks, capped at 60 below.
		int life = (int) (8 / (random.nextFloat() * 0.8f + 0.2f) * 2.5f);
		// This works out to a size of 0.375 to 0.75.
		float size = 0.2f * (random.nextFloat() * 0.5f + 0.5f) * 2f * 0.75f * 2.5f;
		float c = random.nextFloat() * 0.3f;
		spawn(new SimParticle(GENERIC_SPRITES).at(x, y, z)
				.velocity(dir.x * speed, dir.y * speed, dir.z * speed)
				.rise().friction(0.96f)
				.life(Math.min(60, life)).size(size).growFast()
				.color(c, c, c));
	}

	/** A random point in the unit cube, normalised to a unit direction; straight up if it is too close to zero. */
	private Vec3 randomDirection() {
		double x = random.nextFloat() * 2 - 1;
		double y = random.nextFloat() * 2 - 1;
		double z = random.nextFloat() * 2 - 1;
		double len = Math.sqrt(x * x + y * y + z * z);
		// Guards the division below. Directions taken from a normalised cube point lean towards
		// the cube's diagonals.
		if (len < 1e-5f) {
			return new Vec3(0, 1, 0);
		}
		return new Vec3(x / len, y / len, z / len);
	}
}
