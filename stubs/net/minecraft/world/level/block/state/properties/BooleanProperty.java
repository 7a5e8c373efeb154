// Stand-in for the Minecraft client class BooleanProperty: a named true/false block property.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
}
