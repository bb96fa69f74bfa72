// Stand-in for Forge 47 (NetworkHooks): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Opens the menu on the server, then on the player's client with the screen registered for its type. */
public class NetworkHooks {
	private static int containerCounter;

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		// The counter never wraps, unlike vanilla's, which cycles from 1 to 100.
		int windowId = ++containerCounter;
		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		// Any open menu is replaced without being closed first, as Forge would close it.
		player.f_36096_ = menu;
		Minecraft minecraft = Minecraft.m_91087_();
		Player client = player.twin;
		if (client == null || minecraft.f_91074_ != client)
			return;
		Component title = containerSupplier.m_5446_();
		AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, client.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
		client.f_36096_ = clientMenu;
		minecraft.m_91152_(MenuScreens.create(clientMenu, client.m_150109_(), title));
	}
}
