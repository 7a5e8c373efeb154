// Stand-in for the Minecraft client class RandomSource: a source seeded at random, with
// java.util.Random doing the work.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random = new Random();

	public static RandomSource create() {
		return new RandomSource();
	}

	public double nextDouble() {
		return this.random.nextDouble();
	}

	public float nextFloat() {
		return this.random.nextFloat();
	}

	public int nextInt(int bound) {
		return this.random.nextInt(bound);
	}
}
