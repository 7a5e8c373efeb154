// Stand-in for the Minecraft client class LevelLightEngine: the engine of a level without light.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {
	public static final LevelLightEngine EMPTY = new LevelLightEngine();
}
