// Stand-in for Minecraft 1.20.1 (PlayerAdvancements): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

/** One player's progress; each advancement here has a single criterion. */
public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, key -> new AdvancementProgress());
	}

	public boolean m_135988_(Advancement advancement, String criterion) {
		if (!m_135996_(advancement).m_8196_(criterion))
			return false;
		// Posted on each newly met criterion, with none of the rewards or chat announcement the
		// real class gives.
		MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, advancement));
		return true;
	}

	public boolean m_135998_(Advancement advancement, String criterion) {
		return m_135996_(advancement).m_8209_(criterion);
	}
}
