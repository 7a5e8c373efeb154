// Stand-in for the Minecraft client class BlockColors: no tint sources are registered.
package net.minecraft.client.color.block;

public class BlockColors {
}
