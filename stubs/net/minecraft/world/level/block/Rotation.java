// Stand-in for the Minecraft client class Rotation: the half turn about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	CLOCKWISE_180;

	public Direction rotate(Direction direction) {
		// Directions come in opposite pairs, so ordinal ^ 1 is the opposite one.
		return direction.getStepY() != 0 ? direction : Direction.values()[direction.ordinal() ^ 1];
	}
}
