/*
 * Builds particle sprite identifiers in the default namespace, including numbered animation frames
 * in forward or reverse order, and gives the particle atlas they are looked up in.
 */
package snownee.lychee.compat.recipeviewer.element;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;

/**
 * Particle sprite ids and the particle atlas they resolve in, shared by the {@link ParticleField}s
 * and the {@link SculkVeinField}.
 */
final class ParticleSprites {
	private ParticleSprites() {
	}

	/** The particle atlas, where every sprite id here resolves. */
	static TextureAtlas atlas() {
		return Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.PARTICLES);
	}

	/** The sprite id of {@code name} in the default namespace. */
	static Identifier id(String name) {
		return Identifier.withDefaultNamespace(name);
	}

	/** {@code name_0} to {@code name_(count - 1)}, in order. */
	static Identifier[] frames(String name, int count) {
		// A count of 0 gives an empty array; frames("sculk_charge_pop", 4) gives
		// sculk_charge_pop_0 to sculk_charge_pop_3.
		Identifier[] frames = new Identifier[count];
		for (int i = 0; i < count; i++) {
			frames[i] = id(name + "_" + i);
		}
		return frames;
	}

	/** The same frames as {@link #frames}, last first. */
	static Identifier[] reversedFrames(String name, int count) {
		Identifier[] frames = frames(name, count);
		// The list view writes through to the array.
		Collections.reverse(Arrays.asList(frames));
		return frames;
	}
}
