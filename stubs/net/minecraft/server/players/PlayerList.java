// Stand-in for Minecraft 1.20.1 (PlayerList): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	/** Every system message broadcast to all players, kept for reading. */
	public final List<String> broadcasts = new ArrayList<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer player : players) {
			if (player.m_7755_().getString().equals(name))
				return player;
		}
		return null;
	}

	/**
	 * Ignores overlay and sends to no player; it only records the text.
	 */
	public void m_240416_(Component message, boolean overlay) {
		broadcasts.add(message.getString());
	}
}
