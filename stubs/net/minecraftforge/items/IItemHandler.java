// Stand-in for Forge 47 (IItemHandler): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Has only two of Forge's methods, with no insert, extract or slot limits.
 */
public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
