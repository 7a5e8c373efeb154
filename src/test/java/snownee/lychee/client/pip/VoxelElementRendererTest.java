/*
 * Tests VoxelElementRenderer against the shared buffer source: how a render state is rounded to
 * whole pixels and clipped by a scissor, where one block lands in the isometric view, and which
 * faces, special models and particle billboards are drawn. It also checks when a prepare call may
 * skip drawing. Vertices are read back from bufferSource.drawn(), which holds only the batch of
 * the last prepare that drew.
 */
package snownee.lychee.client.pip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

import org.joml.Matrix3x2f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import snownee.lychee.client.gui.BlockVolume;

class VoxelElementRendererTest {
	private final MultiBufferSource.BufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
	private final VoxelElementRenderer renderer = new VoxelElementRenderer(this.bufferSource);

	private static VoxelElementRenderState state(BlockVolume volume, float x) {
		// Scale 4 at the GUI scale of 2 used below gives 8 pixels per block; y 20.6 and height
		// 32.5 round to 20 to 54.
		return new VoxelElementRenderState(volume, 0, 0, 0, 4f, x, 20.6f, 32.5f, 32.5f, null);
	}

	private List<Vector3f> drawn(RenderType renderType) {
		var consumer = this.bufferSource.drawn().get(renderType);
		// A render type the last batch never asked for has no consumer, so an empty list stands
		// for zero vertices.
		return consumer == null ? List.of() : consumer.vertices();
	}

	@Test
	void renderStateSitsOnWholePixels() {
		BlockVolume volume = new BlockVolume(1, 1, 1);
		VoxelElementRenderState state = new VoxelElementRenderState(volume, 0, 0, 0, 1, 10.4f, 20.6f, 2.5f, 0.2f, null);
		// The start rounds down and the end up: 10.4 to 10, 20.6 to 20, 10.4 + 2.5 = 12.9 to 13,
		// 20.6 + 0.2 = 20.8 to 21.
		assertEquals(List.of(10, 20, 13, 21), List.of(state.x0(), state.y0(), state.x1(), state.y1()));
		assertEquals(new ScreenRectangle(10, 20, 3, 1), state.bounds());
		// The pose keeps the fractions 0.4 and 0.6 that rounding dropped, so the content is still
		// drawn at 10.4, 20.6.
		Matrix3x2f pose = state.pose();
		assertEquals(0.4f, pose.m20(), 1e-5f);
		assertEquals(0.6f, pose.m21(), 1e-5f);

		ScreenRectangle scissor = new ScreenRectangle(11, 0, 100, 100);
		// The scissor starts at 11, so the bounds 10 to 13 are cut to 11 to 13, width 2.
		assertEquals(new ScreenRectangle(11, 20, 2, 1), new VoxelElementRenderState(volume, 0, 0, 0, 1, 10.4f, 20.6f, 2.5f, 0.2f, scissor).bounds());
		// At x 150 the bounds start past the scissor's right edge at 111, so nothing overlaps and
		// bounds is null.
		assertNull(new VoxelElementRenderState(volume, 0, 0, 0, 1, 150, 20.6f, 2.5f, 0.2f, scissor).bounds());
	}

	@Test
	void blockTurnsAboutItsPivotIntoTheIsometricView() {
		// One block at 8 pixels per block, its pivot at the middle of the 66-pixel texture.
		assertTrue(this.renderer.prepare(state(new BlockVolume(1, 1, 1).set(0, 0, 0, Blocks.STONE.defaultBlockState()), 10.4f), 2));
		// The stone's quads go to the cutout sheet; their box on screen is measured below.
		List<Vector3f> corners = this.drawn(Sheets.cutoutBlockSheet());
		Vector3f min = new Vector3f(Float.MAX_VALUE);
		Vector3f max = new Vector3f(-Float.MAX_VALUE);
		corners.forEach(corner -> {
			min.min(corner);
			max.max(corner);
		});
		// The pivot lands at 33 on both axes; in x that is the middle of the (43 - 10) × 2 =
		// 66-pixel texture.
		assertEquals(33, (min.x + max.x) / 2, 1e-3f);
		assertEquals(33, (min.y + max.y) / 2, 1e-3f);
		// Turned 225 degrees about Y, the cube's width on screen is its diagonal, 8 × √2 ≈ 11.31
		// pixels.
		assertEquals(8 * Math.sqrt(2), max.x - min.x, 1e-3f);
		// The height is the vertical edge foreshortened by cos 30° plus the top diagonal tilted by
		// sin 30°: 8 × (0.866 + 0.5 × 1.414) ≈ 12.59.
		assertEquals(8 * (Math.cos(Math.PI / 6) + Math.sin(Math.PI / 6) * Math.sqrt(2)), max.y - min.y, 1e-3f);
	}

	@Test
	void drawsCulledBlocksSpecialBlocksAndBillboardsThenReusesUnchangedContent() {
		// Stone, stone, ice, chest in a row: inner faces are culled, the chest is drawn whole through
		// the feature path.
		BlockVolume volume = new BlockVolume(4, 1, 1)
				.set(0, 0, 0, Blocks.STONE.defaultBlockState())
				.set(1, 0, 0, Blocks.STONE.defaultBlockState())
				.set(2, 0, 0, Blocks.ICE.defaultBlockState())
				.set(3, 0, 0, Blocks.CHEST.defaultBlockState());
		TextureAtlas atlas = new TextureAtlas();
		volume.particles().add(new BlockVolume.Particle(0.5f, 1.5f, 0.5f, 0.5f, -1, atlas.getSprite(Identifier.withDefaultNamespace("glow"))));
		volume.particles().add(new BlockVolume.Particle(3.5f, 1.5f, 0.5f, 1f, -1, atlas.getSprite(Identifier.withDefaultNamespace("glow"))));

		assertTrue(this.renderer.prepare(state(volume, 10.4f), 2));
		// Four vertices per face: 5 faces on the first stone, 4 on the second, whose faces toward
		// its neighbours are culled, and all 6 of the chest cube.
		assertEquals(4 * (5 + 4 + 6), this.drawn(Sheets.cutoutBlockSheet()).size());
		// The ice keeps 4 faces, losing the two toward its neighbours.
		assertEquals(4 * 4, this.drawn(Sheets.translucentBlockSheet()).size());
		List<Vector3f> billboards = this.drawn(RenderTypes.entityTranslucent(TextureAtlas.LOCATION_PARTICLES));
		// Two particles give two billboard quads of four vertices.
		assertEquals(8, billboards.size());
		for (int quad = 0; quad < 8; quad += 4) {
			// Corners 0 and 2 are taken as opposite corners of each quad.
			Vector3f bottomLeft = billboards.get(quad);
			Vector3f topRight = billboards.get(quad + 2);
			for (int corner = 1; corner < 4; corner++) {
				// All four corners share one depth, so the billboard lies flat in the screen
				// plane.
				assertEquals(bottomLeft.z, billboards.get(quad + corner).z);
			}
			// Facing the viewer: a square in screen x and y.
			assertEquals(topRight.x - bottomLeft.x, topRight.y - bottomLeft.y, 1e-3f);
			assertTrue(topRight.x > bottomLeft.x);
		}

		// The same unchanged volume is not drawn again.
		assertFalse(this.renderer.prepare(state(volume, 10.4f), 2));
		// At x 70.2 the bounds 70 to 103 are still 33 wide, and the texture is reused, so moving
		// the element alone does not redraw it.
		assertFalse(this.renderer.prepare(state(volume, 70.2f), 2));
		volume.set(1, 0, 0, Blocks.AIR.defaultBlockState());
		// Changing a cell of the same volume object makes the next prepare draw again.
		assertTrue(this.renderer.prepare(state(volume, 70.2f), 2));
		// With the middle stone gone, the first stone and the chest show all 6 faces each, and the
		// ice shows 5 with its face toward the empty cell restored.
		assertEquals(4 * (6 + 6), this.drawn(Sheets.cutoutBlockSheet()).size());
		assertEquals(4 * 5, this.drawn(Sheets.translucentBlockSheet()).size());
	}
}
