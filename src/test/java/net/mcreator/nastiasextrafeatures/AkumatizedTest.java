/*
 * Drives the Akumatized naming flow from start to finish. It sets up an akumatized player wearing
 * a tagged mask, presses the key bound to I, fills the screen's name field and clicks confirm. It
 * then checks the name on both copies of the player and that the screen and menu are closed. A
 * second test checks that the screen opens only for an akumatized player and that escape closes
 * both the screen and the menu.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.nastiasextrafeatures.client.gui.AkumatizedScreen;
import net.mcreator.nastiasextrafeatures.procedures.TestProcedure;
import net.mcreator.nastiasextrafeatures.world.inventory.AkumatizedMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import standin.Host;

/** Akumatized naming through Action 3 and the Akumatized screen. */
class AkumatizedTest extends HostTest {
	@Test
	void akumatizedPlayerNamesThemselves() {
		ItemStack mask = new ItemStack(item("butterfly_mask", "forge:all_masks"));
		dev.m_8061_(EquipmentSlot.HEAD, mask);
		// The mask goes on dev.twin as well, and syncPlayerVariables runs after the flag is set,
		// so both copies start in the same state before the key press.
		dev.twin.m_8061_(EquipmentSlot.HEAD, mask);
		vars(dev).Akumatized = true;
		vars(dev).syncPlayerVariables(dev);
		Host.press(GLFW.GLFW_KEY_I);
		AkumatizedScreen screen = assertInstanceOf(AkumatizedScreen.class, Minecraft.m_91087_().f_91080_);
		assertInstanceOf(AkumatizedMenu.class, dev.f_36096_);
		// TestProcedure must find the twin when given the client level.
		assertSame(dev.twin, TestProcedure.execute(Minecraft.m_91087_().f_91073_));
		screen.m_88315_(new GuiGraphics(), 0, 0, 0);
		Button confirm = (Button) screen.getWidgets().get("button:button_confirm");
		// Confirming while the field is still empty must leave the same screen open.
		confirm.m_5691_();
		assertSame(screen, Minecraft.m_91087_().f_91080_);
		((EditBox) screen.getWidgets().get("text:akumatizedname")).m_94164_("Mayura");
		confirm.m_5691_();
		assertEquals("Mayura", vars(dev).AkumatizedNamePlayer);
		assertEquals("Mayura", vars(dev.twin).AkumatizedNamePlayer);
		assertNull(Minecraft.m_91087_().f_91080_);
		assertFalse(dev.f_36096_ instanceof AkumatizedMenu);
		// The action bar ends holding exactly one message, the prompt.
		assertEquals(List.of("\u00A75Press \"Action 3\" to select/change your name"), dev.actionBar);
	}

	@Test
	void escapeClosesTheScreenAndOthersGetNone() {
		// Dev is not akumatized yet, so this press must open nothing.
		Host.press(GLFW.GLFW_KEY_I);
		assertNull(Minecraft.m_91087_().f_91080_);
		vars(dev).Akumatized = true;
		Host.press(GLFW.GLFW_KEY_I);
		Minecraft.m_91087_().f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(Minecraft.m_91087_().f_91080_);
		assertFalse(dev.f_36096_ instanceof AkumatizedMenu);
	}
}
