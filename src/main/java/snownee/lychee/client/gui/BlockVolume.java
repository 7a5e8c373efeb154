/*
 * Holds a box of block states and a list of billboard particles that a picture-in-picture renderer
 * draws. Blocks sit in one flat list with x varying fastest, then y, then z. The pivot is the
 * point the scene rotates around. Setters return the volume so calls can chain. blocks() and
 * particles() return the live lists, so edits through them change what is drawn.
 */
package snownee.lychee.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockVolume {
	private final int sizeX;
	private final int sizeY;
	private final int sizeZ;
	/**
	 * Its length stays sizeX*sizeY*sizeZ and every cell starts as air, because fill and set only
	 * replace entries and never resize the list.
	 */
	private final List<BlockState> blocks;
	private final List<Particle> particles = new ArrayList<>();

	private float pivotX;
	private float pivotY;
	private float pivotZ;

	public BlockVolume(int sizeX, int sizeY, int sizeZ) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
		// Collections.nCopies alone gives an immutable list, and copying it into an ArrayList lets
		// set and Collections.fill work.
		this.blocks = new ArrayList<>(Collections.nCopies(sizeX * sizeY * sizeZ, Blocks.AIR.defaultBlockState()));
		// Pivot around the volume center by default.
		this.pivot(sizeX / 2f, sizeY / 2f, sizeZ / 2f);
	}

	public BlockVolume fill(BlockState blockState) {
		Collections.fill(this.blocks, blockState);
		return this;
	}

	public BlockVolume set(int x, int y, int z, BlockState blockState) {
		this.blocks.set(this.index(x, y, z), blockState);
		return this;
	}

	public BlockVolume pivot(float x, float y, float z) {
		this.pivotX = x;
		this.pivotY = y;
		this.pivotZ = z;
		return this;
	}

	public BlockState get(int x, int y, int z) {
		return this.blocks.get(this.index(x, y, z));
	}

	/**
	 * In a 3x2x4 volume, (1,1,2) maps to 1 + 3*(1 + 2*2) = 16. The caller must keep each
	 * coordinate within its size, because only the list itself checks the final index.
	 */
	public int index(int x, int y, int z) {
		return x + this.sizeX * (y + this.sizeY * z);
	}

	public int sizeX() {
		return this.sizeX;
	}

	public int sizeY() {
		return this.sizeY;
	}

	public int sizeZ() {
		return this.sizeZ;
	}

	public float pivotX() {
		return this.pivotX;
	}

	public float pivotY() {
		return this.pivotY;
	}

	public float pivotZ() {
		return this.pivotZ;
	}

	public List<BlockState> blocks() {
		return this.blocks;
	}

	public List<Particle> particles() {
		return this.particles;
	}

	/**
	 * A camera-facing billboard quad in volume space (block units), positioned like the blocks.
	 * Rendered in screen space, with its size scaled by the current zoom.
	 */
	public record Particle(float x, float y, float z, float size, int color, TextureAtlasSprite sprite) {
	}
}
