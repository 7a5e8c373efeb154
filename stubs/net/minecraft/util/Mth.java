// Stand-in for the Minecraft client class Mth: the maths helpers the GUI code calls.
package net.minecraft.util;

public class Mth {
	public static int floor(float value) {
		return (int) Math.floor(value);
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static double lerp(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	public static float clamp(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}
}
