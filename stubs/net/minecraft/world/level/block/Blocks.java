// Stand-in for the Minecraft client class Blocks: the blocks the GUI code, example and tests place.
package net.minecraft.world.level.block;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

public class Blocks {
	public static final Block AIR = new Block(RenderShape.INVISIBLE, ChunkSectionLayer.SOLID);
	public static final Block STONE = new Block(RenderShape.MODEL, ChunkSectionLayer.SOLID);
	public static final Block ICE = new Block(RenderShape.MODEL, ChunkSectionLayer.TRANSLUCENT);
	/** Not a MODEL shape: drawn through its special model. */
	public static final Block CHEST = new Block(RenderShape.INVISIBLE, ChunkSectionLayer.SOLID);
	public static final Block SCULK_VEIN = new MultifaceBlock(ChunkSectionLayer.CUTOUT);
	public static final Block LIGHTNING_ROD = new LightningRodBlock();
}
