// Stand-in for Minecraft 1.20.1 (Level): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public abstract class Level implements LevelAccessor {
	/** The players in this level; the host adds them at login. */
	public final List<Player> players = new ArrayList<>();

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return players;
	}
}
