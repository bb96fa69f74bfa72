// Stand-in for Minecraft 1.20.1 (Commands): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Keeps every command issued; carries out only "advancement grant|revoke <player> only <id>". */
public class Commands {
	private final MinecraftServer server;
	public final List<String> issued = new ArrayList<>();

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		issued.add(command);
		String[] words = command.split(" ");
		if (words.length != 5 || !words[0].equals("advancement") || !words[3].equals("only"))
			return 0;
		ServerPlayer player = server.m_6846_().m_11255_(words[2]);
		Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation(words[4]));
		if (player == null || advancement == null)
			return 0;
		// Only the criterion named done is granted or revoked, whereas the real command acts on
		// every criterion of the advancement.
		if (words[1].equals("grant"))
			return player.m_8960_().m_135988_(advancement, "done") ? 1 : 0;
		if (words[1].equals("revoke"))
			return player.m_8960_().m_135998_(advancement, "done") ? 1 : 0;
		return 0;
	}
}
