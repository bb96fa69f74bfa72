// Stand-in for Minecraft 1.20.1 (MobEffect): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.effect;

public class MobEffect {
}
