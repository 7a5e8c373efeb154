package snownee.lychee.compat.recipeviewer.element;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

import snownee.lychee.client.gui.BlockVolume;

/**
 * One live particle in a {@link ParticleField}: position and velocity with gravity and friction, a lifetime, and a
 * sprite frame picked from the age. Advanced one tick at a time and interpolated in {@link #snapshot}.
 */
final class SimParticle {
	/**
	 * prev* hold the position before the last tick, for interpolation in snapshot.
	 */
	private double prevX, prevY, prevZ, x, y, z, xd, yd, zd;
	private float gravity;
	private float friction = 0.98f;
	private boolean moves = true;
	private int age;
	private int lifetime = 10;
	private float size = 0.2f;
	private boolean growFast;
	private float red = 1, green = 1, blue = 1;

	private final Identifier[] sprites;

	SimParticle(Identifier[] sprites) {
		this.sprites = sprites;
	}

	SimParticle at(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.prevX = x;
		this.prevY = y;
		this.prevZ = z;
		return this;
	}

	SimParticle velocity(double xd, double yd, double zd) {
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
		return this;
	}
	
	/** Negative gravity: the particle rises. */
	SimParticle rise() {
		// With this value, yd gains 0.004 per tick before friction.
		this.gravity = -0.1f;
		return this;
	}

	SimParticle friction(float friction) {
		this.friction = friction;
		return this;
	}

	SimParticle life(int lifetime) {
		// lifetime is at least 1, so the divisions by lifetime in snapshot never divide by zero.
		this.lifetime = Math.max(1, lifetime);
		return this;
	}

	SimParticle size(float size) {
		this.size = size;
		return this;
	}
	
	/** Size ramps up from zero over the first 1/32 of the lifetime. */
	SimParticle growFast() {
		this.growFast = true;
		return this;
	}

	SimParticle color(float r, float g, float b) {
		this.red = r;
		this.green = g;
		this.blue = b;
		return this;
	}

	/** Stationary particle: position is not updated. */
	SimParticle still() {
		this.moves = false;
		return this;
	}

	/** Advances one fixed tick; returns false once the particle dies and should be pruned. */
	boolean tick() {
		prevX = x;
		prevY = y;
		prevZ = z;

		// A particle is advanced lifetime times, then reported dead on the next call.
		if (age >= lifetime) {
			return false;
		}
		age++;
		if (moves) {
			// Gravity is added before the move and friction after it, so a new particle's first
			// step uses its full initial velocity.
			yd -= 0.04f * gravity;
			x += xd;
			y += yd;
			z += zd;
			xd *= friction;
			yd *= friction;
			zd *= friction;
			// no collisions
		}
		return true;
	}

	/** The particle at {@code partialTick}: interpolated position, size, colour and current sprite frame. */
	BlockVolume.Particle snapshot(TextureAtlas atlas, float partialTick) {
		// The particle reaches full size after 1/32 of its lifetime: with lifetime 60, just under
		// two ticks.
		float s = growFast ? size * Mth.clamp((age + partialTick) / lifetime * 32f, 0, 1) : size;
		// Frames advance in integer steps: 8 sprites, lifetime 40 and age 20 give 20 * 7 / 40 = 3.
		// The last frame shows only at age == lifetime.
		int index = sprites.length == 1 ? 0 : Math.min(sprites.length - 1, age * (sprites.length - 1) / lifetime);
		return new BlockVolume.Particle(
				(float) Mth.lerp(partialTick, prevX, x),
				(float) Mth.lerp(partialTick, prevY, y),
				(float) Mth.lerp(partialTick, prevZ, z),
				s,
				ARGB.colorFromFloat(1, red, green, blue),
				atlas.getSprite(sprites[index])
		);
	}
}
