// Stand-in for the Minecraft client class PictureInPictureRenderState: where a picture-in-picture
// element sits in the GUI.
package net.minecraft.client.renderer.state.gui.pip;

import net.minecraft.client.gui.navigation.ScreenRectangle;

import org.joml.Matrix3x2f;
import org.jspecify.annotations.Nullable;

public interface PictureInPictureRenderState {
	int x0();

	int y0();

	int x1();

	int y1();

	float scale();

	Matrix3x2f pose();

	@Nullable ScreenRectangle scissorArea();

	@Nullable ScreenRectangle bounds();

	/** The rectangle x0..x1, y0..y1, clipped by the scissor area; null where they do not meet. */
	static @Nullable ScreenRectangle getBounds(int x0, int y0, int x1, int y1, @Nullable ScreenRectangle scissorArea) {
		ScreenRectangle rectangle = new ScreenRectangle(x0, y0, x1 - x0, y1 - y0);
		return scissorArea == null ? rectangle : scissorArea.intersection(rectangle);
	}
}
