/*
 * Registers the two enchantments under the nastias_extra_features namespace, and each supplier
 * builds its instance only when the register runs.
 */
package net.mcreator.nastiasextrafeatures.init;

import net.mcreator.nastiasextrafeatures.enchantment.PermanentEnchantment;
import net.mcreator.nastiasextrafeatures.enchantment.TemporaryEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastiasExtraFeaturesModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "nastias_extra_features");
	/**
	 * Both enchantment classes call PERMANENT.get() and TEMPORARY.get() in their compatibility
	 * checks, so these two entries have to stay registered together.
	 */
	public static final RegistryObject<Enchantment> PERMANENT = REGISTRY.register("permanent", () -> new PermanentEnchantment());
	public static final RegistryObject<Enchantment> TEMPORARY = REGISTRY.register("temporary", () -> new TemporaryEnchantment());
}
