// Stand-in for the Minecraft client class TextureAtlas: one shared sprite per id, each given the
// next cell of a 16 x 16 grid on the atlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureAtlas {
	public static final Identifier LOCATION_PARTICLES = Identifier.withDefaultNamespace("textures/atlas/particles.png");
	private static final int CELLS = 16;

	private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasSprite getSprite(Identifier id) {
		// An unknown id gets a fresh cell here; Minecraft's atlas returns its missing sprite.
		return this.sprites.computeIfAbsent(id, name -> {
			int cell = this.sprites.size();
			float u0 = cell % CELLS / (float) CELLS;
			float v0 = cell / CELLS % CELLS / (float) CELLS;
			return new TextureAtlasSprite(name, u0, u0 + 1f / CELLS, v0, v0 + 1f / CELLS);
		});
	}
}
