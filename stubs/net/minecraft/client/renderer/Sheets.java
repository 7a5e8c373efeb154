// Stand-in for the Minecraft client class Sheets: the block sheet render types.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.rendertype.RenderType;

public class Sheets {
	public static RenderType cutoutBlockSheet() {
		// A new object on every call here; Minecraft returns one shared instance.
		return new RenderType("cutout_block_sheet");
	}

	public static RenderType translucentBlockSheet() {
		return new RenderType("translucent_block_sheet");
	}
}
