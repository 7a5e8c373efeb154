// Stand-in for the Minecraft client class BiomeColors: the four biome tint resolvers, told apart by
// identity.
package net.minecraft.client.renderer;

import net.minecraft.world.level.ColorResolver;

public class BiomeColors {
	/**
	 * These resolve no color in this stub, unlike Minecraft's, which read the biome.
	 */
	public static final ColorResolver GRASS_COLOR_RESOLVER = new ColorResolver() {
	};
	public static final ColorResolver FOLIAGE_COLOR_RESOLVER = new ColorResolver() {
	};
	public static final ColorResolver DRY_FOLIAGE_COLOR_RESOLVER = new ColorResolver() {
	};
	public static final ColorResolver WATER_COLOR_RESOLVER = new ColorResolver() {
	};
}
