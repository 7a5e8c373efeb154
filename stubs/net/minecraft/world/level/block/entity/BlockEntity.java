// Stand-in for the Minecraft client class BlockEntity: none is ever made here.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
