/*
 * Supplies a block world for tinting and lighting block models in GUI screens, where no level
 * exists. Every position reads as air with no fluid and no block entity, and lighting uses the
 * empty engine. Tint depends only on which resolver is asked, never on position.
 */
package snownee.lychee.client.gui;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jspecify.annotations.Nullable;

public final class GuiTintGetter implements BlockAndTintGetter {

	/**
	 * A shared instance, and the private constructor keeps it the only one.
	 */
	public static final BlockAndTintGetter INSTANCE = new GuiTintGetter();

	private static final int WATER_COLOR = ARGB.opaque(0x3F76E4);

	private GuiTintGetter() {
	}

	/**
	 * Matches the resolver by identity against four biome resolvers and returns a fixed color for
	 * each. Any other resolver gets -1. VoxelElementRenderer's block getter also calls this, so
	 * both worlds tint blocks alike.
	 */
	public static int getTint(ColorResolver colorResolver) {
		if (colorResolver == BiomeColors.GRASS_COLOR_RESOLVER) {
			return GrassColor.getDefaultColor();
		}
		if (colorResolver == BiomeColors.FOLIAGE_COLOR_RESOLVER) {
			return 0xFF48B518;
		}
		if (colorResolver == BiomeColors.DRY_FOLIAGE_COLOR_RESOLVER) {
			return 0xFF5C3C32;
		}
		if (colorResolver == BiomeColors.WATER_COLOR_RESOLVER) {
			return WATER_COLOR;
		}
		return -1;
	}

	@Override
	public int getBlockTint(BlockPos pos, ColorResolver colorResolver) {
		return getTint(colorResolver);
	}

	@Override
	public CardinalLighting cardinalLighting() {
		return CardinalLighting.DEFAULT;
	}

	@Override
	public LevelLightEngine getLightEngine() {
		return LevelLightEngine.EMPTY;
	}

	@Override
	public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
		return null;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return Blocks.AIR.defaultBlockState();
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return Fluids.EMPTY.defaultFluidState();
	}

	@Override
	public int getHeight() {
		// A height and minimum Y of zero give this world no vertical extent.
		return 0;
	}

	@Override
	public int getMinY() {
		return 0;
	}
}
