// Stand-in for the Minecraft client class AtlasIds: the ids of the texture atlases.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

public class AtlasIds {
	public static final Identifier PARTICLES = Identifier.withDefaultNamespace("particles");
}
