// Stand-in for Minecraft 1.20.1 (ItemTags): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	private static final Map<ResourceLocation, TagKey<Item>> TAGS = new HashMap<>();

	public static TagKey<Item> create(ResourceLocation name) {
		return TAGS.computeIfAbsent(name, TagKey::new);
	}
}
