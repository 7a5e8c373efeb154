// Stand-in for the Minecraft client class QuadInstance: the per-quad values handed on with a quad;
// the stand-in draws no overlay, so it keeps none.
package net.minecraft.client.renderer.block;

public class QuadInstance {
	public void setOverlayCoords(int overlayCoords) {
	}
}
