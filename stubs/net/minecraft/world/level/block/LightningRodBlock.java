// Stand-in for the Minecraft client class LightningRodBlock: a rod that can be powered.
package net.minecraft.world.level.block;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LightningRodBlock extends Block {
	public static final BooleanProperty POWERED = new BooleanProperty("powered");

	public LightningRodBlock() {
		// Only POWERED here; Minecraft's rod also has FACING and WATERLOGGED.
		super(RenderShape.MODEL, ChunkSectionLayer.CUTOUT, POWERED);
	}
}
