// Stand-in for the Minecraft client class GameRenderer: its lighting and feature dispatcher.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.Lighting;

import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;

public class GameRenderer {
	private final Lighting lighting = new Lighting();
	private final FeatureRenderDispatcher featureRenderDispatcher;

	/**
	 * Minecraft's GameRenderer is built from the client and more; this one takes only a buffer
	 * source.
	 */
	public GameRenderer(MultiBufferSource.BufferSource bufferSource) {
		this.featureRenderDispatcher = new FeatureRenderDispatcher(bufferSource);
	}

	public Lighting getLighting() {
		return this.lighting;
	}

	public FeatureRenderDispatcher getFeatureRenderDispatcher() {
		return this.featureRenderDispatcher;
	}
}
