/*
 * On the client only, binds each menu type to the screen class that displays it during client
 * setup. The binding is queued with enqueueWork so it runs on the main thread, after the menu
 * registry entries exist. WidgetScreen lets a screen expose its widgets in a map keyed by name.
 */
package net.mcreator.nastiasextrafeatures.init;

import java.util.HashMap;

import net.mcreator.nastiasextrafeatures.client.gui.AkumatizedScreen;
import net.mcreator.nastiasextrafeatures.client.gui.GivingOwnershipScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NastiasExtraFeaturesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(NastiasExtraFeaturesModMenus.AKUMATIZED.get(), AkumatizedScreen::new);
			MenuScreens.m_96206_(NastiasExtraFeaturesModMenus.GIVING_OWNERSHIP.get(), GivingOwnershipScreen::new);
		});
	}

	public interface WidgetScreen {
		HashMap<String, Object> getWidgets();
	}
}
