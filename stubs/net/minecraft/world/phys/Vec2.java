// Stand-in for Minecraft 1.20.1 (Vec2): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 f_82462_ = new Vec2(0.0F, 0.0F);
	/**
	 * The values are dropped, unlike Minecraft, which keeps them.
	 */
	public Vec2(float x, float y) {
	}
}
