// Stand-in for the Minecraft client class BlockAndTintGetter: a read-only view of blocks, light and
// tints.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;

import org.jspecify.annotations.Nullable;

public interface BlockAndTintGetter {
	CardinalLighting cardinalLighting();

	LevelLightEngine getLightEngine();

	default int getBrightness(LightLayer layer, BlockPos pos) {
		// Always 0 in this stub; Minecraft's default reads the layer's level from the light
		// engine.
		return 0;
	}

	int getBlockTint(BlockPos pos, ColorResolver colorResolver);

	@Nullable BlockEntity getBlockEntity(BlockPos pos);

	BlockState getBlockState(BlockPos pos);

	FluidState getFluidState(BlockPos pos);

	int getHeight();

	int getMinY();
}
