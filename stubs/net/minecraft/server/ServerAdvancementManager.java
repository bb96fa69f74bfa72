// Stand-in for Minecraft 1.20.1 (ServerAdvancementManager): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	/** The loaded advancements by id; the host adds another mod's here. */
	public final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}
}
