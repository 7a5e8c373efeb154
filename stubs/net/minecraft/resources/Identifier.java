// Stand-in for the Minecraft client class Identifier: a namespace and a path, equal by both.
package net.minecraft.resources;

/**
 * No character check here, unlike Minecraft's Identifier, where an invalid namespace or path
 * throws.
 */
public record Identifier(String namespace, String path) {
	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
