// Stand-in for the Minecraft client class ScreenRectangle: a rectangle of GUI pixels.
package net.minecraft.client.gui.navigation;

import org.jspecify.annotations.Nullable;

public record ScreenRectangle(int left, int top, int width, int height) {
	/** The area both rectangles cover, or null where they do not meet. */
	public @Nullable ScreenRectangle intersection(ScreenRectangle other) {
		int left = Math.max(this.left, other.left);
		int top = Math.max(this.top, other.top);
		int right = Math.min(this.left + this.width, other.left + other.width);
		int bottom = Math.min(this.top + this.height, other.top + other.height);
		return left < right && top < bottom ? new ScreenRectangle(left, top, right - left, bottom - top) : null;
	}
}
