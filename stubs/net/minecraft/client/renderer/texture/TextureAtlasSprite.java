// Stand-in for the Minecraft client class TextureAtlasSprite: a named area of an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class TextureAtlasSprite {
	private final Identifier name;
	private final float u0;
	private final float u1;
	private final float v0;
	private final float v1;

	/**
	 * Minecraft computes these UVs from stitched atlas contents; here they are given outright.
	 */
	TextureAtlasSprite(Identifier name, float u0, float u1, float v0, float v1) {
		this.name = name;
		this.u0 = u0;
		this.u1 = u1;
		this.v0 = v0;
		this.v1 = v1;
	}

	public Identifier name() {
		return this.name;
	}

	public float getU0() {
		return this.u0;
	}

	public float getU1() {
		return this.u1;
	}

	public float getV0() {
		return this.v0;
	}

	public float getV1() {
		return this.v1;
	}
}
