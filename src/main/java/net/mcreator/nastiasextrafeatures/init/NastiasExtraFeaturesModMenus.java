/*
 * Declares the mod's two menu types in a deferred register, which the mod constructor attaches to
 * the mod bus. Each type is built through IForgeMenuType.create, whose factory also receives a
 * buffer of extra data from whoever opens the menu. The RegistryObject handles resolve only after
 * registration, which the screen binding relies on.
 */
package net.mcreator.nastiasextrafeatures.init;

import net.mcreator.nastiasextrafeatures.world.inventory.AkumatizedMenu;
import net.mcreator.nastiasextrafeatures.world.inventory.GivingOwnershipMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastiasExtraFeaturesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "nastias_extra_features");
	public static final RegistryObject<MenuType<AkumatizedMenu>> AKUMATIZED = REGISTRY.register("akumatized", () -> IForgeMenuType.create(AkumatizedMenu::new));
	public static final RegistryObject<MenuType<GivingOwnershipMenu>> GIVING_OWNERSHIP = REGISTRY.register("giving_ownership", () -> IForgeMenuType.create(GivingOwnershipMenu::new));
}
