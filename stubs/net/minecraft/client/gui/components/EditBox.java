// Stand-in for Minecraft 1.20.1 (EditBox): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A text field that keeps its text and cursor. */
public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		m_94192_(value.length());
	}

	/**
	 * Drops the whole insert when the result would pass the limit; the real box trims the text to
	 * fit and replaces any selection.
	 */
	public void m_94164_(String text) {
		String inserted = value.substring(0, cursorPos) + text + value.substring(cursorPos);
		if (inserted.length() <= maxLength) {
			value = inserted;
			m_94192_(cursorPos + text.length());
		}
	}

	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94167_(String suggestion) {
	}

	public void m_94199_(int length) {
		maxLength = length;
	}

	public void m_94120_() {
	}
}
