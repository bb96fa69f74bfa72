/*
 * Walks a guardianship transfer from both ends. openTransferScreen makes Dev a guardian holding
 * the miracle box, with the staff and grimoire in the inventory, and presses Action 3. That press
 * must record the three items in the world variables and open the transfer screen. confirm types a
 * target into the screen and clicks confirm. The tests cover a player name, a holder keyword,
 * offline, empty and self targets, and the later tick-driven delivery to a new guardian while the
 * transfer flag is set.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.nastiasextrafeatures.client.gui.GivingOwnershipScreen;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.mcreator.nastiasextrafeatures.world.inventory.GivingOwnershipMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import standin.Host;

/** Preparing, confirming and receiving a guardianship transfer. */
class GuardianTransferTest extends HostTest {
	final Item box = item("miracle_box", "forge:miracleboxes");
	final Item staff = item("guardian_staff", "forge:guardian_staff");
	final Item grimoire = item("grimoire", "forge:grimoir");

	/** Dev, a guardian holding the box, presses Action 3. */
	GivingOwnershipScreen openTransferScreen() {
		Host.grant(dev, GUARDIAN);
		dev.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(box));
		give(dev, staff, grimoire);
		// At (3.5, 64, -2.5) the menu's block position becomes (3, 64, -3), because -2.5 floors to
		// -3; the first test checks this.
		dev.m_6034_(3.5, 64, -2.5);
		Host.press(GLFW.GLFW_KEY_I);
		return assertInstanceOf(GivingOwnershipScreen.class, Minecraft.m_91087_().f_91080_);
	}

	static void confirm(GivingOwnershipScreen screen, String name) {
		((EditBox) screen.getWidgets().get("text:guardianship")).m_94164_(name);
		((Button) screen.getWidgets().get("button:button_confirm")).m_5691_();
	}

	@Test
	void guardianWithBoxRecordsTheItemsAndOpensTheScreen() {
		GivingOwnershipScreen screen = openTransferScreen();
		for (NastiasExtraFeaturesModVariables.MapVariables world : List.of(serverWorld(), clientWorld())) {
			assertSame(box, world.miracleboxtobegiven.m_41720_());
			assertSame(staff, world.stafftobegiven.m_41720_());
			assertSame(grimoire, world.grimoirtobegiven.m_41720_());
		}
		GivingOwnershipMenu menu = assertInstanceOf(GivingOwnershipMenu.class, dev.f_36096_);
		assertEquals(List.of(3, 64, -3), List.of(menu.x, menu.y, menu.z));
		screen.m_88315_(new GuiGraphics(), 0, 0, 0);
	}

	@Test
	void confirmingAPlayerNameHandsGuardianshipOver() {
		ServerPlayer bob = Host.login("Bob");
		confirm(openTransferScreen(), "Bob");
		assertFalse(isGuardian(dev));
		assertTrue(isGuardian(bob));
		assertTrue(serverWorld().GuardianshipTransfered);
		assertNull(Minecraft.m_91087_().f_91080_);
		assertEquals(List.of("I, Master Dev, the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you, Bob"), Host.server.m_6846_().broadcasts);
		// Removal is delayed: after 4 ticks the box is still held, and on the 5th tick the box,
		// staff and grimoire are all gone.
		Host.tick(4);
		assertEquals(1, count(dev, box));
		Host.tick(1);
		assertEquals(0, count(dev, box) + count(dev, staff) + count(dev, grimoire));
	}

	@Test
	void confirmingAHolderHandsGuardianshipToTheRecordedHolder() {
		ServerPlayer bob = Host.login("Bob");
		serverWorld().CatMiraculousHolder = "Bob";
		// Cat Holder resolves through CatMiraculousHolder to Bob. The broadcast then names the
		// holder role, ending with "you,Cat holder" instead of Bob's name.
		confirm(openTransferScreen(), "Cat Holder");
		assertTrue(isGuardian(bob));
		assertTrue(Host.server.m_6846_().broadcasts.get(0).endsWith("pass it on to you,Cat holder"));
	}

	@Test
	void confirmingAPlayerNameHoldingHolderHandsGuardianshipOver() {
		ServerPlayer holder = Host.login("TheHolder");
		// A player actually named TheHolder is matched by name, even though the name contains
		// Holder.
		confirm(openTransferScreen(), "TheHolder");
		assertTrue(isGuardian(holder));
		assertTrue(serverWorld().GuardianshipTransfered);
	}

	@Test
	void confirmingSomeoneNotOnlineDoesNothing() {
		GivingOwnershipScreen screen = openTransferScreen();
		// Bob never logged in here and no cat or wolf holder is recorded, so none of the three
		// targets matches an online player.
		confirm(screen, "Bob");
		confirm(screen, "Cat Holder");
		confirm(screen, "Wolf Holder");
		assertTrue(isGuardian(dev));
		assertFalse(serverWorld().GuardianshipTransfered);
		assertEquals(List.of(), Host.server.m_6846_().broadcasts);
		Host.tick(5);
		assertEquals(1, count(dev, box));
	}

	@Test
	void confirmingAnEmptyFieldOrOneselfDoesNothing() {
		GivingOwnershipScreen screen = openTransferScreen();
		confirm(screen, "");
		confirm(screen, "Dev");
		assertTrue(isGuardian(dev));
		assertFalse(serverWorld().GuardianshipTransfered);
		// Neither an empty name nor the guardian's own name closes the screen.
		assertSame(screen, Minecraft.m_91087_().f_91080_);
		Host.tick(5);
		assertEquals(1, count(dev, box));
	}

	@Test
	void newGuardianReceivesTheStoredItemsAndTheStateResets() {
		NastiasExtraFeaturesModVariables.MapVariables world = serverWorld();
		world.GuardianshipTransfered = true;
		// The stored box stack holds 3 items, yet the new guardian receives exactly one.
		world.miracleboxtobegiven = new ItemStack(box, 3);
		world.stafftobegiven = new ItemStack(staff);
		world.grimoirtobegiven = new ItemStack(grimoire);
		ServerPlayer bob = Host.login("Bob");
		Host.grant(bob, GUARDIAN);
		// Delivery falls on the 20th tick: after 19 ticks nothing has arrived, and after 20 each
		// item is there once and a 50-tick effect is applied. The flag and the stored stacks reset
		// on tick 30.
		Host.tick(19);
		assertEquals(0, count(bob, box));
		Host.tick(1);
		assertEquals(List.of(1, 1, 1), List.of(count(bob, box), count(bob, staff), count(bob, grimoire)));
		assertEquals(50, bob.m_21124_(MobEffects.f_19619_).m_19557_());
		Host.tick(9);
		assertTrue(world.GuardianshipTransfered);
		Host.tick(1);
		assertFalse(world.GuardianshipTransfered);
		assertTrue(world.miracleboxtobegiven.m_41619_() && world.stafftobegiven.m_41619_() && world.grimoirtobegiven.m_41619_());
	}

	@Test
	void newGuardianGetsNothingWithoutAFlaggedTransfer() {
		// A stack is stored but GuardianshipTransfered stays false, so even 30 ticks deliver
		// nothing and apply no effect.
		serverWorld().miracleboxtobegiven = new ItemStack(box);
		ServerPlayer bob = Host.login("Bob");
		Host.grant(bob, GUARDIAN);
		Host.tick(30);
		assertEquals(0, count(bob, box));
		assertNull(bob.m_21124_(MobEffects.f_19619_));
	}
}
