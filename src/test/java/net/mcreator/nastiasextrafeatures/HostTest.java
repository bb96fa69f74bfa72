/*
 * Base class for the mod tests. Before each test it boots Host, starts a new world, registers the
 * guardian advancement and logs in Dev. It also offers helpers to make tagged items in the other
 * mod's namespace, read player and world variables, count and give items, and check guardianship.
 */
package net.mcreator.nastiasextrafeatures;

import org.junit.jupiter.api.BeforeEach;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import standin.Host;

/** Loads the mod in the stand-in host and starts a fresh world with the player Dev logged in. */
abstract class HostTest {
	static final String GUARDIAN = "nastyas_miracle_stones_mod:becomea_guardian";
	ServerPlayer dev;

	@BeforeEach
	void startWorld() throws Exception {
		Host.boot();
		Host.newWorld();
		Host.advancement(GUARDIAN);
		dev = Host.login("Dev");
	}

	/** Another mod's item, bound to the given tags. */
	static Item item(String path, String... tags) {
		Item item = Host.item("nastyas_miracle_stones_mod:" + path);
		for (String tag : tags)
			Host.tag(tag, item);
		return item;
	}

	static NastiasExtraFeaturesModVariables.PlayerVariables vars(Player player) {
		// Gives null when the player lacks the capability.
		return player.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static NastiasExtraFeaturesModVariables.MapVariables serverWorld() {
		return NastiasExtraFeaturesModVariables.MapVariables.get(Host.server.m_129783_());
	}

	static NastiasExtraFeaturesModVariables.MapVariables clientWorld() {
		return NastiasExtraFeaturesModVariables.MapVariables.get(Minecraft.m_91087_().f_91073_);
	}

	static int count(Player player, Item item) {
		// A max count of 0 with no crafting container counts the matching items without removing
		// any.
		return player.m_150109_().m_36022_(stack -> stack.m_41720_() == item, 0, null);
	}

	static void give(Player player, Item... items) {
		for (Item item : items)
			player.m_150109_().m_36054_(new ItemStack(item));
	}

	boolean isGuardian(ServerPlayer player) {
		// A player is a guardian when progress on the GUARDIAN advancement reports done.
		return player.m_8960_().m_135996_(Host.advancement(GUARDIAN)).m_8193_();
	}
}
