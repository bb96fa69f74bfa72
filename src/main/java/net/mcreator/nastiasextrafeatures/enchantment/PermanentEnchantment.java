/*
 * Defines an enchantment open to any item in the forge:all_miraculouses tag, in every equipment
 * slot, with levels up to 4. It refuses to combine with itself or with TemporaryEnchantment, and
 * the two classes share every rule except the category name.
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

public class PermanentEnchantment extends Enchantment {
	/**
	 * The predicate wraps the item in a fresh stack and tests it against the tag, so tag
	 * membership alone decides which items qualify.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("nastias_extra_features_permanent", item -> {
		return Ingredient.m_204132_(ItemTags.create(new ResourceLocation("forge:all_miraculouses"))).test(new ItemStack(item));
	});

	public PermanentEnchantment() {
		super(Enchantment.Rarity.COMMON, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	@Override
	public int m_6183_(int level) {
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
		// Both registry objects are resolved on every call, so this check works only after the
		// enchantment register has been filled.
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
