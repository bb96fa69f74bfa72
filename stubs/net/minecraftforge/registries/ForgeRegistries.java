// Stand-in for Forge 47 (ForgeRegistries): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>();
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();
	static {
		// Only air is preloaded; other vanilla items are missing, unlike Forge's filled
		// registries.
		ITEMS.register(new ResourceLocation("minecraft:air"), Items.f_41852_);
	}
}
