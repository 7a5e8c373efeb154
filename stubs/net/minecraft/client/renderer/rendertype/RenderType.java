// Stand-in for the Minecraft client class RenderType: a render type known by its name.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
