/*
 * Runs three particle fields for six frames and prints one line per frame and field. Each line
 * says whether the field's renderer drew or reused its texture, the quads drawn per render type,
 * and the particle sprites in the field's volume. Each field owns a BlockVolume that its update
 * call rewrites, and a renderer turns a render state built over that volume into vertices in the
 * one shared buffer source. The fields are all updated before the inner loop, so every render sees
 * the same frame. The drawn() map holds only the last ended batch, so it is read right after each
 * prepare call.
 */
package example;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.level.block.Blocks;

import snownee.lychee.client.gui.BlockVolume;
import snownee.lychee.client.gui.GuiTintGetter;
import snownee.lychee.client.pip.VoxelElementRenderState;
import snownee.lychee.client.pip.VoxelElementRenderer;
import snownee.lychee.compat.recipeviewer.element.ExplosionField;
import snownee.lychee.compat.recipeviewer.element.LightningSparkField;
import snownee.lychee.compat.recipeviewer.element.SculkVeinField;

/**
 * Plays the host for a few frames: a recipe viewer drives the three fields, and the GUI hands their
 * render states to one voxel element renderer each.
 */
public final class VoxelElementsExample {
	/**
	 * Passed to prepare, which multiplies the state's pixel width, height and scale by it.
	 */
	private static final int GUI_SCALE = 2;

	public static void main(String[] args) {
		MultiBufferSource.BufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
		// 40 is the cycle length in ticks: the tests show phase(-1) is 39 and a burst in ticks 0
		// to 7 of every cycle.
		ExplosionField explosion = new ExplosionField(40);
		explosion.setBlock(Blocks.ICE.defaultBlockState());
		LightningSparkField lightning = new LightningSparkField();
		lightning.setRodPowered(true);
		SculkVeinField sculk = new SculkVeinField();
		List<String> names = List.of("explosion", "lightning", "sculk");
		List<BlockVolume> volumes = List.of(explosion.volume(), lightning.volume(), sculk.volume());
		List<VoxelElementRenderer> renderers = List.of(
				new VoxelElementRenderer(bufferSource),
				new VoxelElementRenderer(bufferSource),
				new VoxelElementRenderer(bufferSource));

		System.out.printf("tints: grass %08X, foliage %08X, dry foliage %08X, water %08X%n",
				GuiTintGetter.getTint(BiomeColors.GRASS_COLOR_RESOLVER),
				GuiTintGetter.getTint(BiomeColors.FOLIAGE_COLOR_RESOLVER),
				GuiTintGetter.getTint(BiomeColors.DRY_FOLIAGE_COLOR_RESOLVER),
				GuiTintGetter.getTint(BiomeColors.WATER_COLOR_RESOLVER));
		// Game time moves 10 ticks a frame, so frames 0 and 4 (ticks 0 and 40) fall in an
		// explosion burst.
		for (int frame = 0; frame < 6; frame++) {
			long gameTime = frame * 10L;
			long millis = frame * 550L;
			// Partial tick 0.5 puts particles halfway between their positions at partial 0 and
			// partial 1.
			explosion.update(gameTime, 0.5f);
			lightning.update(gameTime, 0.5f);
			// The chest is the input block the carpet forms around; sculk runs on milliseconds, so
			// the 550 ms steps sweep its spread, hold and retract.
			sculk.update(Blocks.CHEST.defaultBlockState(), millis);
			for (int i = 0; i < volumes.size(); i++) {
				BlockVolume volume = volumes.get(i);
				// Fields sit 40 GUI units apart; x 10.4 with width 32.5 rounds to 10 to 43, 33
				// wide or 66 pixels at GUI scale 2, and scale 6 times 2 gives 12 pixels per block.
				VoxelElementRenderState state = new VoxelElementRenderState(volume, 0, 0, 0, 6f, 10.4f + 40 * i, 20.6f, 32.5f, 32.5f, null);
				StringBuilder line = new StringBuilder("frame %d (tick %d, %d ms) %s: ".formatted(frame, gameTime, millis, names.get(i)));
				// On false nothing was ended, so drawn() still holds an older batch and is not
				// read.
				if (renderers.get(i).prepare(state, GUI_SCALE)) {
					line.append("drawn");
					for (Map.Entry<RenderType, VertexConsumer> drawn : bufferSource.drawn().entrySet()) {
						// Four vertices per quad, so the vertex count divided by 4 is the quad
						// count.
						line.append(", ").append(drawn.getValue().vertices().size() / 4).append(" quads ").append(drawn.getKey().name());
					}
				} else {
					line.append("reused");
				}
				// A TreeSet keeps each sprite name once and sorted, so lines compare across
				// frames.
				TreeSet<String> sprites = new TreeSet<>();
				volume.particles().forEach(particle -> sprites.add(particle.sprite().name().path()));
				System.out.println(line.append("; ").append(volume.particles().size()).append(" particles ").append(sprites));
			}
		}
	}
}
