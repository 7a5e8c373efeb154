// Stand-in for the Minecraft client class BlockStateModel: a block model's quads.
package net.minecraft.client.renderer.block.model;

import java.util.List;

public record BlockStateModel(List<BakedQuad> quads) {
}
