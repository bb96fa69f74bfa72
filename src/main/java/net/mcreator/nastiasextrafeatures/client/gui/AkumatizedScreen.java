/*
 * Client screen for AkumatizedMenu that draws two textures, a label, a preview of an entity and a
 * hover tooltip, and holds one text box and a confirm button. m_7856_ builds both widgets, records
 * them in the guistate map shared with the menu and registers them. The render, tick, key and
 * resize overrides all use the static akumatizedname field, so m_7856_ must have run first.
 * Confirm copies the box text into the static textstate map, sends it to the server in an
 * AkumatizedButtonMessage and runs the same handler on the client.
 */
package net.mcreator.nastiasextrafeatures.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;

import java.util.HashMap;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModScreens;
import net.mcreator.nastiasextrafeatures.network.AkumatizedButtonMessage;
import net.mcreator.nastiasextrafeatures.procedures.TestProcedure;
import net.mcreator.nastiasextrafeatures.world.inventory.AkumatizedMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AkumatizedScreen extends AbstractContainerScreen<AkumatizedMenu> implements NastiasExtraFeaturesModScreens.WidgetScreen {
	/**
	 * The same map object as AkumatizedMenu.guistate, so widgets stored here can also be reached
	 * through the menu class.
	 */
	private final static HashMap<String, Object> guistate = AkumatizedMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static and reused for every send, so all instances write into one map under the single key
	 * textin:akumatizedname.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Static, so it points at the box from the latest m_7856_ call on any instance;
	 * getTextboxValues relies on this because it has no instance.
	 */
	public static EditBox akumatizedname;
	Button button_confirm;

	public AkumatizedScreen(AkumatizedMenu container, Inventory inventory, Component text) {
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
		akumatizedname.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The preview is drawn only when TestProcedure returns a LivingEntity; null or any other
		// result fails the instanceof test and nothing is drawn. The yaw comes from the horizontal
		// distance to f_97735_ + 90, so a mouse 40 px to its left gives atan(1), about 0.785. The
		// pitch uses f_97736_ + 45 rather than the drawing height + 94.
		if (TestProcedure.execute(world) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 90, this.f_97736_ + 94, 15, 0f + (float) Math.atan((this.f_97735_ + 90 - mouseX) / 40.0), (float) Math.atan((this.f_97736_ + 45 - mouseY) / 40.0), livingEntity);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Both comparisons are strict, so the hot zone is x from +120 to +142 and y from +160 to
		// +182. It covers the 16 px question icon drawn at +122, +163 with a margin of 2 to 4 px
		// on each side.
		if (mouseX > f_97735_ + 119 && mouseX < f_97735_ + 143 && mouseY > f_97736_ + 159 && mouseY < f_97736_ + 183)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.akumatized.tooltip_new_name_has_to_be_written_each"), mouseX, mouseY);
	}

	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The colour is reset and blending is turned on only around the two texture draws, then
		// turned off so that later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/screenshot_2026-04-24_165829.png"), this.f_97735_ + 40, this.f_97736_ + 32, 0, 0, 116, 98, 116, 98);
		guiGraphics.m_280163_(new ResourceLocation("nastias_extra_features:textures/screens/question.png"), this.f_97735_ + 122, this.f_97736_ + 163, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	/**
	 * akumatizedname must already have been assigned by m_7856_; the current text is stored in
	 * textstate before the shared map is returned.
	 */
	public static HashMap<String, String> getTextboxValues() {
		textstate.put("textin:akumatizedname", akumatizedname.m_94155_());
		return textstate;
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
		// A focused box gets the key, and its result is returned as it is, so super never sees the
		// key even when the box returns false.
		if (akumatizedname.m_93696_())
			return akumatizedname.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		akumatizedname.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// m_7856_ puts a new EditBox into akumatizedname, so the string is read before the
		// superclass call and then handed to whatever box the field holds afterwards.
		String akumatizednameValue = akumatizedname.m_94155_();
		super.m_6574_(minecraft, width, height);
		akumatizedname.m_94144_(akumatizednameValue);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the background and the widgets, these coordinates are not offset by f_97735_ or
		// f_97736_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.nastias_extra_features.akumatized.label_what_should_i_call_you"), 32, 21, -13434829, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		akumatizedname = new EditBox(this.f_96547_, this.f_97735_ + 32, this.f_97736_ + 130, 118, 18, Component.m_237115_("gui.nastias_extra_features.akumatized.akumatizedname")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				// Both overrides run this check after their superclass call: m_94167_ gets the
				// translated box name while the value is empty and null once there is text.
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.nastias_extra_features.akumatized.akumatizedname").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.nastias_extra_features.akumatized.akumatizedname").getString());
				else
					m_94167_(null);
			}
		};
		// The same string is set at the start, since neither override has run yet.
		akumatizedname.m_94167_(Component.m_237115_("gui.nastias_extra_features.akumatized.akumatizedname").getString());
		akumatizedname.m_94199_(32767);
		// Each m_7856_ call replaces the earlier entries under these keys in the shared map.
		guistate.put("text:akumatizedname", akumatizedname);
		this.m_7787_(akumatizedname);
		button_confirm = Button.m_253074_(Component.m_237115_("gui.nastias_extra_features.akumatized.button_confirm"), e -> {
			// textstate is filled first, so the packet and the local call below both carry the
			// same text, with button id 0 and the menu's x, y and z.
			textstate.put("textin:akumatizedname", akumatizedname.m_94155_());
			NastiasExtraFeaturesMod.PACKET_HANDLER.sendToServer(new AkumatizedButtonMessage(0, x, y, z, textstate));
			AkumatizedButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 161, 61, 20).m_253136_();
		guistate.put("button:button_confirm", button_confirm);
		this.m_142416_(button_confirm);
	}
}
