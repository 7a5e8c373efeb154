// Stand-in for the Minecraft client class OverlayTexture: the "no overlay" coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/**
	 * Zero here, unlike Minecraft's value, which is OverlayTexture.pack(0, 10).
	 */
	public static final int NO_OVERLAY = 0;
}
