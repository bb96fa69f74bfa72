/*
 * Button message for the Akumatized screen. It carries the button id, a block position and the
 * screen's text fields as a name-to-text map. On the receiving side it runs ChangeitProcedure for
 * the sending player when button 0 was pressed. The text-state codec here is public and shared
 * with GivingOwnershipButtonMessage, so its format must stay compatible with both.
 */
package net.mcreator.nastiasextrafeatures.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.procedures.ChangeitProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AkumatizedButtonMessage {
	private final int buttonID, x, y, z;
	private HashMap<String, String> textstate;

	/**
	 * The read order must mirror buffer: four ints, then the text map.
	 */
	public AkumatizedButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = readTextState(buffer);
	}

	public AkumatizedButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(AkumatizedButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		writeTextState(message.textstate, buffer);
	}

	public static void handler(AkumatizedButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		// Only button 0 has an action; other ids are ignored.
		if (buttonID == 0) {
			ChangeitProcedure.execute(entity, textstate);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NastiasExtraFeaturesMod.addNetworkMessage(AkumatizedButtonMessage.class, AkumatizedButtonMessage::buffer, AkumatizedButtonMessage::new, AkumatizedButtonMessage::handler);
	}

	/**
	 * Writes the entry count, then each key and value as a pair of strings. For example, {"a" ->
	 * "b"} becomes 1, "a", "b", and an empty map writes only 0. The map must not be null.
	 */
	public static void writeTextState(HashMap<String, String> map, FriendlyByteBuf buffer) {
		buffer.writeInt(map.size());
		for (Map.Entry<String, String> entry : map.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}

	/**
	 * Reads back the count and then that many key-value pairs. If a key repeats, the last value
	 * read is kept.
	 */
	public static HashMap<String, String> readTextState(FriendlyByteBuf buffer) {
		int size = buffer.readInt();
		HashMap<String, String> map = new HashMap<>();
		for (int i = 0; i < size; i++) {
			String key = buffer.m_130277_();
			String value = buffer.m_130277_();
			map.put(key, value);
		}
		return map;
	}
}
