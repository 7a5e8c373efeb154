/*
 * Describes one voxel scene for the GUI: the volume, a 3D offset and scale, and a fractional
 * screen rectangle. The integer bounds reported to the picture-in-picture pipeline floor the
 * origin and round the size. pose() then shifts by the leftover fraction, so the texture lands on
 * the exact float position.
 */
package snownee.lychee.client.pip;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;
import net.minecraft.util.Mth;

import org.joml.Matrix3x2f;
import org.jspecify.annotations.Nullable;

import snownee.lychee.client.gui.BlockVolume;

public record VoxelElementRenderState(
		BlockVolume volume,
		float offsetX,
		float offsetY,
		float offsetZ,
		float scale,
		float x,
		float y,
		float w,
		float h,
		@Nullable ScreenRectangle scissorArea,
		@Nullable ScreenRectangle bounds)
		implements PictureInPictureRenderState {

	public VoxelElementRenderState(
			BlockVolume volume,
			float offsetX,
			float offsetY,
			float offsetZ,
			float scale,
			float x,
			float y,
			float w,
			float h,
			@Nullable ScreenRectangle scissorArea) {
		// Derives bounds from the same floored origin and rounded extent that x0 to y1 report,
		// combined with scissorArea.
		this(volume, offsetX, offsetY, offsetZ, scale, x, y, w, h, scissorArea, PictureInPictureRenderState.getBounds(x0(x), y0(y), x0(x) + extent(w), y0(y) + extent(h), scissorArea));
	}

	@Override
	public int x0() {
		return x0(this.x);
	}

	@Override
	public int y0() {
		return y0(this.y);
	}

	@Override
	public int x1() {
		return x0(this.x) + extent(this.w);
	}

	@Override
	public int y1() {
		return y0(this.y) + extent(this.h);
	}

	@Override
	public Matrix3x2f pose() {
		// For x = 10.4 the origin floors to 10, so this translates by 0.4.
		return new Matrix3x2f().translate(this.x - x0(this.x), this.y - y0(this.y));
	}

	private static int x0(float value) {
		return Mth.floor(value);
	}

	private static int y0(float value) {
		return Mth.floor(value);
	}

	/**
	 * Rounds to the nearest pixel with a minimum of 1: w = 0.3 gives round(0.3) = 0, and max
	 * raises it to 1.
	 */
	private static int extent(float value) {
		return Math.max(1, Math.round(value));
	}
}
