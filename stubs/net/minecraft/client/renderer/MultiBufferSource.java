// Stand-in for the Minecraft client class MultiBufferSource: one vertex consumer per render type,
// kept for the example and tests to read instead of being drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.rendertype.RenderType;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	class BufferSource implements MultiBufferSource {
		private Map<RenderType, VertexConsumer> building = new LinkedHashMap<>();
		private Map<RenderType, VertexConsumer> drawn = Map.of();

		@Override
		public VertexConsumer getBuffer(RenderType renderType) {
			return this.building.computeIfAbsent(renderType, type -> new VertexConsumer());
		}

		/** Ends the frame: what was held is what the frame drew. */
		public void endBatch() {
			this.drawn = this.building;
			this.building = new LinkedHashMap<>();
		}

		/** What the last ended frame drew, per render type (stand-in only: the host puts it on screen). */
		public Map<RenderType, VertexConsumer> drawn() {
			return this.drawn;
		}
	}
}
