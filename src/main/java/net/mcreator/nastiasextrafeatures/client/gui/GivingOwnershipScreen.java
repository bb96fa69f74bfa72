/*
 * Client screen for GivingOwnershipMenu that draws a stack of overlapping textures, three label
 * lines and a hover tooltip, and holds one text box and a confirm button. m_7856_ builds both
 * widgets, stores them in the guistate map shared with GivingOwnershipMenu and registers them. The
 * render, tick, key and resize methods all work on the static guardianship field, so they depend
 * on m_7856_ having run. On confirm, the box text goes into the static textstate map, is sent to
 * the server in a GivingOwnershipButtonMessage, and is passed to the same handler locally.
 */
package net.mcreator.nastiasextrafeatures.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;

import java.util.HashMap;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModScreens;
import net.mcreator.nastiasextrafeatures.network.GivingOwnershipButtonMessage;
import net.mcreator.nastiasextrafeatures.world.inventory.GivingOwnershipMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GivingOwnershipScreen extends AbstractContainerScreen<GivingOwnershipMenu> implements NastiasExtraFeaturesModScreens.WidgetScreen {
	/**
	 * The same map object as GivingOwnershipMenu.guistate, so widgets placed here are shared with
	 * the menu class.
	 */
	private final static HashMap<String, Object> guistate = GivingOwnershipMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * One static map for all instances, overwritten under textin:guardianship on each confirm.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Static, so it refers to the box made by the most recent m_7856_ call on any instance of this
	 * screen.
	 */
	public static EditBox guardianship;
	Button button_confirm;

	public GivingOwnershipScreen(GivingOwnershipMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		guardianship.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The strict bounds make the hot zone x +55 to +77 and y +77 to +99. This encloses the 16
		// px quest icon at +58, +80 with 3 px to spare on each side, and it stays right of the
		// confirm button, which ends at x +46.
		if (mouseX > f_97735_ + 54 && mouseX < f_97735_ + 78 && mouseY > f_97736_ + 76 && mouseY < f_97736_ + 100)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.giving_ownership.tooltip_can_write_the_name_of_the_miracu"), mouseX, mouseY);
	}

	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is enabled for the whole texture stack and disabled after the last draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The textures are drawn in order, so each one covers the ones before it. Several reach
		// well outside 176 by 166: this one is 350 by 219 starting at -80, -24, and the staff
		// texture is 556 px tall.
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/grimoir.png"), this.f_97735_ - 80, this.f_97736_ - 24, 0, 0, 350, 219, 350, 219);
		// This 140 by 28 strip at -51, +46 spans x -51 to +89 and y +46 to +74, so the 118 by 18
		// text box at -41, +51 fits inside it.
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/button.png"), this.f_97735_ - 51, this.f_97736_ + 46, 0, 0, 140, 28, 140, 28);
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/openbox.png"), this.f_97735_ + 28, this.f_97736_ - 43, 0, 0, 307, 365, 307, 365);
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/staff.png"), this.f_97735_ - 64, this.f_97736_ + 20, 0, 0, 117, 556, 117, 556);
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/quest.png"), this.f_97735_ + 58, this.f_97736_ + 80, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape is checked before the focus test, so the text box never receives it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box is focused, its return value is passed back directly and the superclass
		// handler is skipped, even for keys the box rejects.
		if (guardianship.m_93696_())
			return guardianship.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		guardianship.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is captured before the superclass call and written into whichever box
		// guardianship refers to afterwards, because m_7856_ assigns a fresh EditBox to that
		// field.
		String guardianshipValue = guardianship.m_94155_();
		super.m_6574_(minecraft, width, height);
		guardianship.m_94144_(guardianshipValue);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The three lines stack at y 6, 19 and 31 with negative x values, left of the unshifted
		// origin, without the f_97735_ offset that the textures use.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.giving_ownership.label_who_would_you_like_to_transfer_g"), -22, 6, -10092544, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.giving_ownership.label_like_to_transfer_guardianship_to"), -28, 19, -10092544, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.giving_ownership.label_guardianship_to"), -28, 31, -10092544, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		guardianship = new EditBox(this.f_96547_, this.f_97735_ - 41, this.f_97736_ + 51, 118, 18, Component.m_237115_("gui.nastias_extra_features.giving_ownership.guardianship")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				// After each superclass call, m_94167_ is given the translated box name when the
				// value is empty and null otherwise; the other override repeats this check.
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.nastias_extra_features.giving_ownership.guardianship").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.nastias_extra_features.giving_ownership.guardianship").getString());
				else
					m_94167_(null);
			}
		};
		// The same string is applied at the start, before either override has run.
		guardianship.m_94167_(Component.m_237115_("gui.nastias_extra_features.giving_ownership.guardianship").getString());
		guardianship.m_94199_(32767);
		// Repeated m_7856_ calls overwrite these two keys in the map shared with the menu.
		guistate.put("text:guardianship", guardianship);
		this.m_7787_(guardianship);
		button_confirm = Button.m_253074_(Component.m_237115_("gui.nastias_extra_features.giving_ownership.button_confirm"), e -> {
			// The map is updated before both the send and the local call, so server and client
			// handlers receive identical text along with button id 0 and x, y, z.
			textstate.put("textin:guardianship", guardianship.m_94155_());
			NastiasExtraFeaturesMod.PACKET_HANDLER.sendToServer(new GivingOwnershipButtonMessage(0, x, y, z, textstate));
			GivingOwnershipButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ - 15, this.f_97736_ + 78, 61, 20).m_253136_();
		guistate.put("button:button_confirm", button_confirm);
		this.m_142416_(button_confirm);
	}
}
