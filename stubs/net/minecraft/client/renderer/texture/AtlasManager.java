// Stand-in for the Minecraft client class AtlasManager: holds the particle atlas only.
package net.minecraft.client.renderer.texture;

import java.util.Map;

import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;

public class AtlasManager {
	private final Map<Identifier, TextureAtlas> atlases = Map.of(AtlasIds.PARTICLES, new TextureAtlas());

	public TextureAtlas getAtlasOrThrow(Identifier id) {
		TextureAtlas atlas = this.atlases.get(id);
		if (atlas == null) {
			throw new IllegalArgumentException("No atlas " + id);
		}
		return atlas;
	}
}
