// Stand-in for Minecraft 1.20.1 (MobEffectInstance): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private final int duration;

	/**
	 * Amplifier, ambient and visible are dropped, unlike Minecraft, which keeps them.
	 */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}
}
