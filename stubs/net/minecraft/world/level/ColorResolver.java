// Stand-in for the Minecraft client class ColorResolver: a biome tint source, known by identity.
package net.minecraft.world.level;

public interface ColorResolver {
}
