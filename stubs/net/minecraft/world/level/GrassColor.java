// Stand-in for the Minecraft client class GrassColor: the default grass tint.
package net.minecraft.world.level;

public class GrassColor {
	public static int getDefaultColor() {
		// Fixed here, unlike Minecraft, which reads it from the loaded grass colormap.
		return 0xFF91BD59;
	}
}
