// Stand-in for Minecraft 1.20.1 (MobEffects): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19619_ = new MobEffect();
}
