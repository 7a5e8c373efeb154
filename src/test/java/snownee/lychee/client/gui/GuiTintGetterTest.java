/*
 * Checks that GuiTintGetter answers without a level: each of the four biome resolvers maps to a
 * fixed opaque color, any other resolver gives -1, and every position reads as air with an empty
 * fluid at zero height.
 */
package snownee.lychee.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

class GuiTintGetterTest {
	@Test
	void tintsResolveWithoutAWorld() {
		// The top byte FF is full alpha in each expected ARGB value.
		assertEquals(0xFF91BD59, GuiTintGetter.getTint(BiomeColors.GRASS_COLOR_RESOLVER));
		assertEquals(0xFF48B518, GuiTintGetter.getTint(BiomeColors.FOLIAGE_COLOR_RESOLVER));
		assertEquals(0xFF5C3C32, GuiTintGetter.getTint(BiomeColors.DRY_FOLIAGE_COLOR_RESOLVER));
		assertEquals(0xFF3F76E4, GuiTintGetter.getTint(BiomeColors.WATER_COLOR_RESOLVER));
		BlockPos pos = new BlockPos(1, 2, 3);
		// An anonymous resolver matches none of the four, and -1 is 0xFFFFFFFF, opaque white.
		assertEquals(-1, GuiTintGetter.INSTANCE.getBlockTint(pos, new ColorResolver() {
		}));

		assertTrue(GuiTintGetter.INSTANCE.getBlockState(pos).isAir());
		assertSame(Fluids.EMPTY.defaultFluidState(), GuiTintGetter.INSTANCE.getFluidState(pos));
		assertEquals(0, GuiTintGetter.INSTANCE.getHeight());
	}
}
