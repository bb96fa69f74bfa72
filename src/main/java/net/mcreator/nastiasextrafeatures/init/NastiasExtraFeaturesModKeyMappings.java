package net.mcreator.nastiasextrafeatures.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.network.Action3Message;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NastiasExtraFeaturesModKeyMappings {
	public static final KeyMapping ACTION_3 = new KeyMapping("key.nastias_extra_features.action_3", GLFW.GLFW_KEY_I, "key.categories.extra") {
		// Holds the previous state. Going from false to true fires once, true to true does nothing
		// while the key is held, and true to false rearms the key.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// act only on the press edge, not while held
			if (isDownOld != isDown && isDown) {
				NastiasExtraFeaturesMod.PACKET_HANDLER.sendToServer(new Action3Message(0, 0));
				Action3Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ACTION_3);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				ACTION_3.m_90859_();
			}
		}
	}
}
