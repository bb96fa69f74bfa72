// Stand-in for Minecraft 1.20.1 (GuiGraphics): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.gui;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing; a blit only loads its texture, which must be a PNG of the size given. */
public class GuiGraphics {
	/**
	 * Draws nothing, unlike the real blit; it throws when the PNG is missing or its size differs
	 * from the given texture size, a check the real method lacks.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "/assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing texture " + texture);
			DataInputStream data = new DataInputStream(in);
			data.skipNBytes(16);
			if (data.readInt() != textureWidth || data.readInt() != textureHeight)
				throw new IllegalStateException("Texture " + texture + " is not " + textureWidth + "x" + textureHeight);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + texture, e);
		}
	}

	public void m_280557_(Font font, Component text, int x, int y) {
	}

	/**
	 * Returns x unchanged, where the real method returns the x just past the drawn text.
	 */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return x;
	}
}
