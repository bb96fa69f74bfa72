// Stand-in for Minecraft 1.20.1 (LevelAccessor): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor {
	boolean m_5776_();

	MinecraftServer m_7654_();

	List<? extends Player> m_6907_();
}
