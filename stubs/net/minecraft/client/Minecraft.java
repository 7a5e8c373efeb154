// Stand-in for the Minecraft client class Minecraft: the one client instance and the parts of it
// that the GUI's renderers reach.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.texture.AtlasManager;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
	/**
	 * Built when the class loads in this stub; in Minecraft the instance is the client created at
	 * startup.
	 */
	private static final Minecraft INSTANCE = new Minecraft();

	private final RenderBuffers renderBuffers = new RenderBuffers();
	public final GameRenderer gameRenderer = new GameRenderer(this.renderBuffers.bufferSource());
	public final BlockModelResolver blockModelResolver = new BlockModelResolver();
	private final BlockColors blockColors = new BlockColors();
	private final ModelManager modelManager = new ModelManager();
	private final AtlasManager atlasManager = new AtlasManager();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public RenderBuffers renderBuffers() {
		return this.renderBuffers;
	}

	public BlockColors getBlockColors() {
		return this.blockColors;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}

	public AtlasManager getAtlasManager() {
		return this.atlasManager;
	}
}
