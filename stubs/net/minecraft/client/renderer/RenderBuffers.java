// Stand-in for the Minecraft client class RenderBuffers: the one buffer source that the GUI and the
// feature dispatcher draw into.
package net.minecraft.client.renderer;

public class RenderBuffers {
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource bufferSource() {
		return this.bufferSource;
	}
}
