// Stand-in for the Minecraft client class LightLayer: the two kinds of light.
package net.minecraft.world.level;

public enum LightLayer {
	SKY,
	BLOCK
}
