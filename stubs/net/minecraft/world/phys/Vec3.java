// Stand-in for Minecraft 1.20.1 (Vec3): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

public class Vec3 {
	/**
	 * The coordinates are dropped, unlike Minecraft, which keeps them.
	 */
	public Vec3(double x, double y, double z) {
	}
}
