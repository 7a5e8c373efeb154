/*
 * Supplies the fixed quaternion that turns block content to the isometric angle used in the GUI.
 */
package snownee.lychee.client.gui;

import org.joml.Quaternionf;

/**
 * Game content shown in the GUI, in the isometric view that blocks get there.
 */
public final class GuiGameElement {
	private GuiGameElement() {
	}

	/**
	 * The isometric block view: 30 degrees about X, then 225 degrees about Y.
	 */
	public static Quaternionf createBlockRotation() {
		return new Quaternionf().rotateX((float) Math.toRadians(30)).rotateY((float) Math.toRadians(225));
	}
}
