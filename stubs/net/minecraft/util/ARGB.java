// Stand-in for the Minecraft client class ARGB: colours packed as 0xAARRGGBB.
package net.minecraft.util;

public class ARGB {
	public static int color(int alpha, int red, int green, int blue) {
		return alpha << 24 | red << 16 | green << 8 | blue;
	}

	public static int opaque(int color) {
		return color | 0xFF000000;
	}

	public static int white(int alpha) {
		return color(alpha, 255, 255, 255);
	}

	public static int colorFromFloat(float alpha, float red, float green, float blue) {
		return color(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
	}
}
