/*
 * Defines the counterpart of PermanentEnchantment, with the same tag-limited category, every
 * equipment slot, common rarity, a cap of level 4 and the same exclusion list. Each of the two
 * reports itself and the other as incompatible.
 */
package net.mcreator.nastiasextrafeatures.enchantment;

import java.util.List;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModEnchantments;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class TemporaryEnchantment extends Enchantment {
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("nastias_extra_features_temporary", item -> {
		// A new ItemStack is made for every test, and the result depends only on whether the item
		// carries the forge:all_miraculouses tag.
		return Ingredient.m_204132_(ItemTags.create(new ResourceLocation("forge:all_miraculouses"))).test(new ItemStack(item));
	});

	public TemporaryEnchantment() {
		super(Enchantment.Rarity.COMMON, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	@Override
	public int m_6183_(int level) {
		// The cost grows by 10 per level. Level 1 gives 11 here and 16 from m_6175_, and level 4
		// gives 41 and 46.
		return 1 + level * 10;
	}

	@Override
	public int m_6175_(int level) {
		return 6 + level * 10;
	}

	@Override
	public int m_6586_() {
		return 4;
	}

	@Override
	protected boolean m_5975_(Enchantment other) {
		return super.m_5975_(other) && !List.of(NastiasExtraFeaturesModEnchantments.TEMPORARY.get(), NastiasExtraFeaturesModEnchantments.PERMANENT.get()).contains(other);
	}

	@Override
	public boolean m_6592_() {
		return false;
	}

	@Override
	public boolean m_6594_() {
		return false;
	}
}
