// Stand-in for Minecraft 1.20.1 (AbstractWidget): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public AbstractWidget(int x, int y, int width, int height, Component message) {
	}

	/**
	 * Always false here; the real widget reports whether it holds focus.
	 */
	public boolean m_93696_() {
		return false;
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}
}
