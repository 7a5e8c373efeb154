package snownee.lychee.compat.recipeviewer.element;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Cosmetic spark field: a lightning rod in the centre cell, with {@code glow} sparks along its axis.
 *
 * <p>The cycle is {@link #CYCLE_TICKS} long, but sparks only spawn in the first {@value #STRIKE_TICKS} ticks of each
 * period; the live ones then age out on their own lifetime until the next strike.</p>
 */
public final class LightningSparkField extends ParticleField {
	/** Length of one strike cycle, in ticks. */
	public static final int CYCLE_TICKS = 80;
	/** Strike-window length in ticks: sparks spawn in the first {@value} ticks of each cycle. */
	public static final int STRIKE_TICKS = 8;

	private static final int SPARKS_PER_TICK = 4;
	private static final float AXIS_RADIUS = 0.125f;
	private static final float AXIS_HALF_LENGTH = 0.5f;
	private static final float SPARK_SPEED = 0.25f;

	private static final Identifier GLOW = ParticleSprites.id("glow");
	private static final Identifier[] GLOW_SPRITES = {GLOW};

	private static final BlockState ROD = Blocks.LIGHTNING_ROD.defaultBlockState();
	private static final BlockState AIR = Blocks.AIR.defaultBlockState();

	private BlockState rod = AIR;

	/** Places the lightning rod in the centre cell, with {@code powered} set as given. */
	public void setRodPowered(boolean powered) {
		// setValue returns the shared state for that property set, so the identity check spots a
		// change. Since rod starts as AIR, the first call always writes the rod.
		BlockState next = ROD.setValue(LightningRodBlock.POWERED, powered);
		if (next != rod) {
			rod = next;
			volume.set(BLOCK_CELL, BLOCK_CELL, BLOCK_CELL, next);
		}
	}

	private long phase(long gameTime) {
		return Math.floorMod(gameTime, CYCLE_TICKS);
	}

	@Override
	protected void onTick(long gameTime) {
		// Sparks spawn only in phases 0 to 7 of the 80-tick cycle.
		if (phase(gameTime) >= STRIKE_TICKS) {
			return;
		}

		for (int i = 0; i < SPARKS_PER_TICK; i++) {
			// Start points fill a thin column around the rod: 0.125 either side of the axis, and
			// 0.5 above and below CENTER, the height of the centre cell.
			double x = CENTER + (random.nextDouble() * 2 - 1) * AXIS_RADIUS;
			double y = CENTER + (random.nextDouble() * 2 - 1) * AXIS_HALF_LENGTH;
			double z = CENTER + (random.nextDouble() * 2 - 1) * AXIS_RADIUS;
			// Sparks get vertical speed only, in [-0.25, 0.25). No rise() is set, so there is no
			// gravity, only friction. Each spark lives two or three ticks.
			double vy = (random.nextDouble() * 2 - 1) * SPARK_SPEED;
			spawn(new SimParticle(GLOW_SPRITES).at(x, y, z)
					.velocity(0, vy, 0).friction(0.96f)
					.life(2 + random.nextInt(2))
					.size(0.25f + random.nextFloat() * 0.2f)
					.color(1, 0.9f, 1));
		}
	}
}
