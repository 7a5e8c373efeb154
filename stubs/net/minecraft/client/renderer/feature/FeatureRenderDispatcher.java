// Stand-in for the Minecraft client class FeatureRenderDispatcher: draws the queued block models
// into the client's buffer source.
package net.minecraft.client.renderer.feature;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.block.QuadInstance;
import net.minecraft.client.renderer.block.model.BakedQuad;

public class FeatureRenderDispatcher {
	private final SubmitNodeStorage submitNodeStorage = new SubmitNodeStorage();
	private final MultiBufferSource.BufferSource bufferSource;

	public FeatureRenderDispatcher(MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	public SubmitNodeStorage getSubmitNodeStorage() {
		return this.submitNodeStorage;
	}

	public void renderAllFeatures() {
		for (SubmitNodeStorage.BlockModelNode node : this.submitNodeStorage.blockModels()) {
			for (BakedQuad quad : node.model().quads()) {
				// Only block models, all on the cutout sheet whatever the quad's layer;
				// Minecraft's dispatcher draws many feature kinds.
				this.bufferSource.getBuffer(Sheets.cutoutBlockSheet()).putBakedQuad(node.pose(), quad, new QuadInstance());
			}
		}
		this.submitNodeStorage.blockModels().clear();
	}
}
