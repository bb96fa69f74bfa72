// Stand-in for Minecraft 1.20.1 (CubeDeformation): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	/**
	 * Ignores the growth value.
	 */
	public CubeDeformation(float grow) {
	}
}
