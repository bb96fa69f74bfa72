// Stand-in for Minecraft 1.20.1 (Advancement): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	/**
	 * The id is dropped and there is no getter, whereas the real Advancement keeps its id.
	 */
	public Advancement(ResourceLocation id) {
	}
}
