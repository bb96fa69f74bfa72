// Stand-in for Minecraft 1.20.1 (Inventory): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots, slot f_35977_ in the hand. */
public class Inventory implements Container {
	public final Player f_35978_;
	public int f_35977_;
	private final ItemStack[] items = new ItemStack[36];

	public Inventory(Player player) {
		this.f_35978_ = player;
		Arrays.fill(items, ItemStack.f_41583_);
	}

	/**
	 * Always 36 here; Minecraft's count also takes in the armor and offhand slots.
	 */
	public int m_6643_() {
		return items.length;
	}

	public ItemStack m_8020_(int slot) {
		return items[slot];
	}

	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public ItemStack m_36056_() {
		return items[f_35977_];
	}

	/**
	 * Puts the whole stack into the first empty slot, unlike Minecraft, which first fills matching
	 * stacks.
	 */
	public boolean m_36054_(ItemStack stack) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot].m_41619_()) {
				items[slot] = stack;
				return true;
			}
		}
		return false;
	}

	public boolean m_36063_(ItemStack stack) {
		for (ItemStack item : items) {
			if (!item.m_41619_() && item.m_41720_() == stack.m_41720_() && item.enchantments().equals(stack.enchantments()))
				return true;
		}
		return false;
	}

	/** Removes up to max matching items (all of them for -1, none for 0) and gives how many matched. */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		int found = 0;
		for (int slot = 0; slot < items.length; slot++) {
			ItemStack item = items[slot];
			if (item.m_41619_() || !predicate.test(item))
				continue;
			int taken = max < 0 ? item.m_41613_() : Math.min(item.m_41613_(), max - found);
			found += max == 0 ? item.m_41613_() : taken;
			if (max != 0) {
				item.m_41764_(item.m_41613_() - taken);
				if (item.m_41619_())
					items[slot] = ItemStack.f_41583_;
			}
		}
		return found;
	}
}
