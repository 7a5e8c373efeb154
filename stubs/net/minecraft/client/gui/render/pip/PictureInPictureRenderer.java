// Stand-in for the Minecraft client class PictureInPictureRenderer: draws a render state into its
// texture, when the texture is not ready, on the host's per-frame call.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> {
	protected final MultiBufferSource.BufferSource bufferSource;

	protected PictureInPictureRenderer(MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	/** The host's per-frame call: draws the state unless its texture can be reused, and says whether it drew. */
	public boolean prepare(T state, int guiScale) {
		int width = (state.x1() - state.x0()) * guiScale;
		int height = (state.y1() - state.y0()) * guiScale;
		if (this.textureIsReadyToBlit(state)) {
			return false;
		}
		// No texture is allocated or cleared in this stub; Minecraft's version prepares one sized
		// width by height before drawing into it.
		PoseStack poseStack = new PoseStack();
		poseStack.translate(width / 2.0f, this.getTranslateY(height, guiScale), 0.0f);
		float scale = guiScale * state.scale();
		poseStack.scale(scale, scale, -scale);
		this.renderToTexture(state, poseStack);
		this.bufferSource.endBatch();
		return true;
	}

	public abstract Class<T> getRenderStateClass();

	protected abstract boolean textureIsReadyToBlit(T state);

	protected abstract void renderToTexture(T state, PoseStack poseStack);

	protected abstract float getTranslateY(int height, int guiScale);

	protected abstract String getTextureLabel();
}
