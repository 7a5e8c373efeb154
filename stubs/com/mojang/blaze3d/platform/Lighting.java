// Stand-in for the Minecraft client class Lighting: the GUI's light setups, with nothing behind them.
package com.mojang.blaze3d.platform;

public class Lighting {
	/**
	 * Does nothing here; Minecraft selects the lighting.
	 */
	public void setupFor(Entry entry) {
	}

	public enum Entry {
		ITEMS_FLAT
	}
}
