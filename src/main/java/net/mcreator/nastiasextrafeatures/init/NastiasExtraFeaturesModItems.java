/*
 * Registers seven miraculous items in one deferred item register for the nastias_extra_features
 * namespace: one transformed item and six charged ones. Each supplier builds its item only when
 * the register's registration runs. The fields then give the rest of the mod a handle for looking
 * each item up.
 */
package net.mcreator.nastiasextrafeatures.init;

import net.mcreator.nastiasextrafeatures.item.ChargedBeeMiraculousItem;
import net.mcreator.nastiasextrafeatures.item.ChargedButterflyMiraculousItem;
import net.mcreator.nastiasextrafeatures.item.ChargedCatMiraculousItem;
import net.mcreator.nastiasextrafeatures.item.ChargedFoxMiraculousItem;
import net.mcreator.nastiasextrafeatures.item.ChargedPeacockMiraculousItem;
import net.mcreator.nastiasextrafeatures.item.ChargedTurtleMiaculousItem;
import net.mcreator.nastiasextrafeatures.item.TransformedLabygugMiraculousItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Contains references to all items from this mod
public class NastiasExtraFeaturesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "nastias_extra_features");
	/**
	 * The string becomes the item's ID, nastias_extra_features:transformed_labygug_miraculous, so
	 * changing it leaves any world, recipe or model that names the old ID without a match.
	 */
	public static final RegistryObject<Item> TRANSFORMED_LABYGUG_MIRACULOUS = REGISTRY.register("transformed_labygug_miraculous", () -> new TransformedLabygugMiraculousItem());
	public static final RegistryObject<Item> CHARGED_CAT_MIRACULOUS = REGISTRY.register("charged_cat_miraculous", () -> new ChargedCatMiraculousItem());
	public static final RegistryObject<Item> CHARGED_BUTTERFLY_MIRACULOUS = REGISTRY.register("charged_butterfly_miraculous", () -> new ChargedButterflyMiraculousItem());
	public static final RegistryObject<Item> CHARGED_PEACOCK_MIRACULOUS = REGISTRY.register("charged_peacock_miraculous", () -> new ChargedPeacockMiraculousItem());
	public static final RegistryObject<Item> CHARGED_FOX_MIRACULOUS = REGISTRY.register("charged_fox_miraculous", () -> new ChargedFoxMiraculousItem());
	/**
	 * The ID keeps the spelling miaculous, and so does the field name. The ID and any resources
	 * that use it have to change together.
	 */
	public static final RegistryObject<Item> CHARGED_TURTLE_MIACULOUS = REGISTRY.register("charged_turtle_miaculous", () -> new ChargedTurtleMiaculousItem());
	public static final RegistryObject<Item> CHARGED_BEE_MIRACULOUS = REGISTRY.register("charged_bee_miraculous", () -> new ChargedBeeMiraculousItem());
}
