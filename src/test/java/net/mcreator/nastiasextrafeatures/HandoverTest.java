/*
 * Exercises the handover marks on miraculouses. A guardian pressing Action 3 moves every
 * miraculous in the inventory to the next mark, unmarked to temporary and temporary to permanent,
 * with one action-bar message per stack. Picking up a marked miraculous strips the mark and
 * broadcasts the handover speech. The last test covers the recorded culprit being passed to
 * whoever picks anything up first.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModEnchantments;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

import standin.Host;

/** Handover mode (Action 3 on miraculouses) and the handover on pickup. */
class HandoverTest extends HostTest {
	final Item ladybug = item("ladybug_miraculous", "forge:all_miraculouses", "forge:ladybug");

	static ItemStack marked(Item item, Enchantment mark) {
		ItemStack stack = new ItemStack(item);
		stack.m_41663_(mark, 1);
		return stack;
	}

	static void pickUp(Player player, ItemStack stack) {
		// Posting the event runs the pickup handlers on this very stack object, so a test can
		// inspect the stack's enchantments afterwards.
		MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, new ItemEntity(player.m_9236_(), 0, 0, 0, stack)));
	}

	@Test
	void guardianPressFlipsEachMiraculous() {
		Host.grant(dev, GUARDIAN);
		ItemStack unmarked = new ItemStack(ladybug);
		ItemStack temporary = marked(ladybug, NastiasExtraFeaturesModEnchantments.TEMPORARY.get());
		dev.m_150109_().m_36054_(unmarked);
		dev.m_150109_().m_36054_(temporary);
		Host.press(GLFW.GLFW_KEY_I);
		assertEquals(Map.of(NastiasExtraFeaturesModEnchantments.TEMPORARY.get(), 1), EnchantmentHelper.m_44831_(unmarked));
		assertEquals(Map.of(NastiasExtraFeaturesModEnchantments.PERMANENT.get(), 1), EnchantmentHelper.m_44831_(temporary));
		// Messages follow inventory order: the unmarked stack was added first, so its temporary
		// message comes first.
		assertEquals(List.of("\u00A74Miraculous has been set to be handed temporarily.", "\u00A74Miraculous has been set to be handed permanently."), dev.actionBar);
	}

	@Test
	void nonGuardianPressChangesNothing() {
		ItemStack unmarked = new ItemStack(ladybug);
		dev.m_150109_().m_36054_(unmarked);
		Host.press(GLFW.GLFW_KEY_I);
		assertTrue(EnchantmentHelper.m_44831_(unmarked).isEmpty());
		assertTrue(dev.actionBar.isEmpty());
	}

	@Test
	void pickingUpAMarkedMiraculousRemovesTheMarkAndAnnouncesTheHandover() {
		ItemStack temporary = marked(ladybug, NastiasExtraFeaturesModEnchantments.TEMPORARY.get());
		pickUp(dev, temporary);
		ItemStack permanent = marked(ladybug, NastiasExtraFeaturesModEnchantments.PERMANENT.get());
		pickUp(dev, permanent);
		// An unmarked pickup broadcasts nothing, so only two speeches are expected. The temporary
		// speech adds the promise to return the item.
		pickUp(dev, new ItemStack(ladybug));
		assertTrue(EnchantmentHelper.m_44831_(temporary).isEmpty());
		assertTrue(EnchantmentHelper.m_44831_(permanent).isEmpty());
		String line = "Dev, here is the Miraculous of the Ladybug, which grants the power of Creation. You will use it for the greater good. ";
		assertEquals(List.of(line + "Once the mission is over, you will return it to me.", line), Host.server.m_6846_().broadcasts);
	}

	@Test
	void anyPickupHandsTheCulpritOverOnce() {
		ServerPlayer bob = Host.login("Bob");
		serverWorld().IamTheCulprit = "Hawk";
		pickUp(dev, new ItemStack(item("pebble")));
		// Bob picks up after Dev, once IamTheCulprit has been cleared, so his YourGifter stays
		// empty.
		pickUp(bob, new ItemStack(item("pebble")));
		assertEquals("Hawk", vars(dev).YourGifter);
		// The client player's copy must also hold Hawk, so the value is synced to the client after
		// the pickup.
		assertEquals("Hawk", vars(Minecraft.m_91087_().f_91074_).YourGifter);
		assertEquals("", vars(bob).YourGifter);
		assertEquals("", serverWorld().IamTheCulprit);
	}
}
