/*
 * Gives the game the mesh builders of three models, each keyed by its LAYER_LOCATION, when client
 * layer definitions are collected on the mod bus. A baked root can later be fetched under that
 * same key for the matching model's constructor.
 */
package net.mcreator.nastiasextrafeatures.init;

import net.mcreator.nastiasextrafeatures.client.model.Modelbutterfly_equip_active;
import net.mcreator.nastiasextrafeatures.client.model.Modelslim;
import net.mcreator.nastiasextrafeatures.client.model.Modelwide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NastiasExtraFeaturesModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelwide.LAYER_LOCATION, Modelwide::createBodyLayer);
		event.registerLayerDefinition(Modelbutterfly_equip_active.LAYER_LOCATION, Modelbutterfly_equip_active::createBodyLayer);
		event.registerLayerDefinition(Modelslim.LAYER_LOCATION, Modelslim::createBodyLayer);
	}
}
