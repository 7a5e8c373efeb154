/*
 * Renders a BlockVolume into an offscreen GUI texture and reuses that texture while the scene's
 * content is unchanged. renderToTexture first records a content key and sets flat item lighting.
 * It then moves the pose to the state's offset, rotates it, and shifts by the negated pivot. It
 * walks every non-air cell. Model-shaped blocks are tessellated into the buffer source. Other
 * shapes are submitted to the feature dispatcher, which is flushed once if anything was submitted.
 * Particles are drawn last as screen-aligned quads.
 */
package snownee.lychee.client.pip;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.BlockModelLighter;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.BlockQuadOutput;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.jspecify.annotations.Nullable;

import snownee.lychee.client.gui.BlockVolume;
import snownee.lychee.client.gui.GuiGameElement;
import snownee.lychee.client.gui.GuiTintGetter;

public class VoxelElementRenderer extends PictureInPictureRenderer<VoxelElementRenderState> {
	private static final BlockDisplayContext DISPLAY_CONTEXT = BlockDisplayContext.create();
	/**
	 * The light value passed both to special-block submits and to particle vertices.
	 */
	private static final int LIGHT = 15728880;

	/**
	 * Reused for every particle to receive its transformed center.
	 */
	private final Vector3f scratch = new Vector3f();
	private @Nullable ModelBlockRenderer blockRenderer;
	private @Nullable BlockModelRenderState specialRenderState;
	/**
	 * The key of the content last drawn into the texture. It is null until the first render, so
	 * the first readiness check fails and forces a draw.
	 */
	private @Nullable ContentKey cachedContentKey;

	public VoxelElementRenderer(MultiBufferSource.BufferSource bufferSource) {
		super(bufferSource);
	}

	@Override
	public Class<VoxelElementRenderState> getRenderStateClass() {
		return VoxelElementRenderState.class;
	}

	@Override
	protected boolean textureIsReadyToBlit(VoxelElementRenderState state) {
		// Redraws unless the snapshot of blocks, particles, sizes, pivot, offsets and scale equals
		// the last one. Screen position and size are not part of the key.
		return contentKey(state).equals(this.cachedContentKey);
	}

	@Override
	protected void renderToTexture(VoxelElementRenderState state, PoseStack poseStack) {
		this.cachedContentKey = contentKey(state);

		Minecraft minecraft = Minecraft.getInstance();
		minecraft.gameRenderer.getLighting().setupFor(Lighting.Entry.ITEMS_FLAT);
		if (this.blockRenderer == null) {
			this.blockRenderer = new ModelBlockRenderer(true, true, minecraft.getBlockColors());
		}
		if (this.specialRenderState == null) {
			this.specialRenderState = new BlockModelRenderState();
		}

		BlockVolume volume = state.volume();

		// Offset, then rotation, then negated pivot: a point at the pivot lands exactly at the
		// offset, and everything else rotates around it.
		poseStack.translate(state.offsetX(), state.offsetY(), state.offsetZ());
		poseStack.mulPose(GuiGameElement.createBlockRotation());
		poseStack.translate(-volume.pivotX(), -volume.pivotY(), -volume.pivotZ());

		// Gives the tessellator neighbor lookups inside the volume, and cells outside the box read
		// as air.
		BlockAndTintGetter blockGetter = new VolumeBlockGetter(volume);
		BlockStateModelSet modelSet = minecraft.getModelManager().getBlockStateModelSet();
		FeatureRenderDispatcher featureRenderDispatcher = minecraft.gameRenderer.getFeatureRenderDispatcher();
		SubmitNodeStorage submitNodeStorage = featureRenderDispatcher.getSubmitNodeStorage();
		// Called for each quad with its cell coordinates. It pushes a pose translated to that
		// cell, so the quad lands in place. The quad's layer picks the translucent or cutout
		// sheet.
		BlockQuadOutput output = (x, y, z, quad, instance) -> {
			poseStack.pushPose();
			poseStack.translate(x, y, z);
			instance.setOverlayCoords(OverlayTexture.NO_OVERLAY);
			bufferSource.getBuffer(renderType(quad.materialInfo().layer()))
					.putBakedQuad(poseStack.last(), quad, instance);
			poseStack.popPose();
		};
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		boolean anySpecial = false;

		// Caching is on only for this loop, and the finally clears the cache even if tessellation
		// throws, so no entries carry into the next render.
		BlockModelLighter.enableCaching();
		try {
			for (int y = 0; y < volume.sizeY(); y++) {
				for (int z = 0; z < volume.sizeZ(); z++) {
					for (int x = 0; x < volume.sizeX(); x++) {
						BlockState blockState = volume.get(x, y, z);
						if (blockState.isAir()) {
							continue;
						}
						pos.set(x, y, z);
						if (blockState.getRenderShape() == RenderShape.MODEL) {
							this.blockRenderer.tesselateBlock(
									output,
									x,
									y,
									z,
									blockGetter,
									pos,
									blockState,
									modelSet.get(blockState),
									blockState.getSeed(pos));
						} else {
							// Non-MODEL shapes are resolved into the reused specialRenderState. An
							// empty result draws nothing and leaves anySpecial false.
							minecraft.blockModelResolver.update(this.specialRenderState, blockState, DISPLAY_CONTEXT);
							if (!this.specialRenderState.isEmpty()) {
								poseStack.pushPose();
								poseStack.translate(x, y, z);
								this.specialRenderState.submit(
										poseStack,
										submitNodeStorage,
										LIGHT,
										OverlayTexture.NO_OVERLAY,
										0);
								poseStack.popPose();
								anySpecial = true;
							}
						}
					}
				}
			}
		} finally {
			BlockModelLighter.clearCache();
		}
		// Submitted special blocks wait in the dispatcher's storage until this flush, which is
		// skipped when none were submitted.
		if (anySpecial) {
			featureRenderDispatcher.renderAllFeatures();
		}

		// Uses the pose as the block loop left it, with offset, rotation and pivot still applied,
		// so particles share the blocks' coordinates.
		renderParticles(volume, poseStack);
	}

	/**
	 * Draws the particles as screen-aligned billboards.
	 */
	private void renderParticles(BlockVolume volume, PoseStack poseStack) {
		List<BlockVolume.Particle> particles = volume.particles();
		if (particles.isEmpty()) {
			return;
		}

		Matrix4f pose = poseStack.last().pose();
		// On-screen pixels covered by one block at the current zoom.
		float pixelsPerBlock = Mth.sqrt(
				pose.m00() * pose.m00() + pose.m01() * pose.m01() + pose.m02() * pose.m02());
		VertexConsumer vertices = this.bufferSource.getBuffer(RenderTypes.entityTranslucent(TextureAtlas.LOCATION_PARTICLES));
		for (BlockVolume.Particle particle : particles) {
			// Only the center goes through the full pose. The corners are then offset in the
			// transformed x/y plane, so the quad always faces the screen.
			pose.transformPosition(particle.x(), particle.y(), particle.z(), this.scratch);
			// Half the side in pixels: size 0.5 at 16 pixels per block gives half = 4, an 8-pixel
			// square.
			float half = particle.size() * 0.5f * pixelsPerBlock;
			float left = this.scratch.x - half;
			float right = this.scratch.x + half;
			float bottom = this.scratch.y - half;
			float top = this.scratch.y + half;
			float z = this.scratch.z;
			TextureAtlasSprite sprite = particle.sprite();
			int color = particle.color();
			// Corners run bottom-left, top-left, top-right, bottom-right, with V1 at the bottom so
			// the sprite stays upright.
			particleVertex(vertices, left, bottom, z, sprite.getU0(), sprite.getV1(), color);
			particleVertex(vertices, left, top, z, sprite.getU0(), sprite.getV0(), color);
			particleVertex(vertices, right, top, z, sprite.getU1(), sprite.getV0(), color);
			particleVertex(vertices, right, bottom, z, sprite.getU1(), sprite.getV1(), color);
		}
	}

	private static void particleVertex(VertexConsumer vertices, float x, float y, float z, float u, float v, int color) {
		vertices.addVertex(x, y, z)
				.setUv(u, v)
				.setColor(color)
				.setLight(LIGHT)
				.setOverlay(OverlayTexture.NO_OVERLAY)
				.setNormal(0, 0, 1);
	}

	@Override
	protected float getTranslateY(int height, int guiScale) {
		return height / 2.0f;
	}

	@Override
	protected String getTextureLabel() {
		return "voxel_element";
	}

	/**
	 * Any layer other than TRANSLUCENT, solid included, draws on the cutout sheet.
	 */
	private static RenderType renderType(ChunkSectionLayer layer) {
		return layer == ChunkSectionLayer.TRANSLUCENT ? Sheets.translucentBlockSheet() : Sheets.cutoutBlockSheet();
	}

	private static ContentKey contentKey(VoxelElementRenderState state) {
		BlockVolume volume = state.volume();
		// List.copyOf snapshots the live lists, so a later edit to the volume makes the next key
		// differ. It throws if either list holds null.
		return new ContentKey(
				List.copyOf(volume.blocks()),
				List.copyOf(volume.particles()),
				volume.sizeX(),
				volume.sizeY(),
				volume.sizeZ(),
				volume.pivotX(),
				volume.pivotY(),
				volume.pivotZ(),
				state.offsetX(),
				state.offsetY(),
				state.offsetZ(),
				state.scale());
	}

	/**
	 * Record equality compares every component, and textureIsReadyToBlit relies on that. Float
	 * components compare by Float.compare, not by ==.
	 */
	private record ContentKey(
			List<BlockState> blocks,
			List<BlockVolume.Particle> particles,
			int sizeX,
			int sizeY,
			int sizeZ,
			float pivotX,
			float pivotY,
			float pivotZ,
			float offsetX,
			float offsetY,
			float offsetZ,
			float scale) {
	}

	/**
	 * Maps each position straight to a cell, because the volume starts at 0 on every axis.
	 */
	private record VolumeBlockGetter(BlockVolume volume) implements BlockAndTintGetter {

		@Override
		public CardinalLighting cardinalLighting() {
			return CardinalLighting.DEFAULT;
		}

		@Override
		public LevelLightEngine getLightEngine() {
			return LevelLightEngine.EMPTY;
		}

		@Override
		public int getBrightness(LightLayer layer, BlockPos pos) {
			// Full light in every layer.
			return 15;
		}

		@Override
		public int getBlockTint(BlockPos pos, ColorResolver colorResolver) {
			return GuiTintGetter.getTint(colorResolver);
		}

		@Override
		public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
			return null;
		}

		@Override
		public BlockState getBlockState(BlockPos pos) {
			int x = pos.getX();
			int y = pos.getY();
			int z = pos.getZ();
			if (x < 0 || y < 0 || z < 0 || x >= this.volume.sizeX() || y >= this.volume.sizeY() || z >= this.volume.sizeZ()) {
				return Blocks.AIR.defaultBlockState();
			}
			return this.volume.get(x, y, z);
		}

		@Override
		public FluidState getFluidState(BlockPos pos) {
			return Fluids.EMPTY.defaultFluidState();
		}

		@Override
		public int getHeight() {
			// The Y range runs from 0 up to sizeY, matching the cell coordinates.
			return this.volume.sizeY();
		}

		@Override
		public int getMinY() {
			return 0;
		}
	}
}
