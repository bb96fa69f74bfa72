// Stand-in for Minecraft 1.20.1 (Item): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Item {
	/**
	 * Properties are dropped, unlike Minecraft, which reads them.
	 */
	public Item(Item.Properties properties) {
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public static class Properties {
	}
}
