/*
 * Button message for the giving-ownership screen, with the same wire format as
 * AkumatizedButtonMessage: four ints for the button id and position, then the text map through
 * that class's shared codec. On the receiving side, button 0 runs the ownership transfer procedure
 * with the sender's level, the position, the player and the text fields.
 */
package net.mcreator.nastiasextrafeatures.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.procedures.TransferOwnershipCompletelyProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GivingOwnershipButtonMessage {
	private final int buttonID, x, y, z;
	private HashMap<String, String> textstate;

	public GivingOwnershipButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Reusing AkumatizedButtonMessage's reader and writer keeps the map encoding identical in
		// both messages, so a change there also changes this message.
		this.textstate = AkumatizedButtonMessage.readTextState(buffer);
	}

	public GivingOwnershipButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(GivingOwnershipButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		AkumatizedButtonMessage.writeTextState(message.textstate, buffer);
	}

	public static void handler(GivingOwnershipButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Handling is deferred to the main thread because the procedure works on the world. The
		// sending player comes from the network context.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		// The level is taken from the player, so the action runs in whatever level the sender is
		// in.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			TransferOwnershipCompletelyProcedure.execute(world, x, y, z, entity, textstate);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NastiasExtraFeaturesMod.addNetworkMessage(GivingOwnershipButtonMessage.class, GivingOwnershipButtonMessage::buffer, GivingOwnershipButtonMessage::new, GivingOwnershipButtonMessage::handler);
	}
}
