// Stand-in for Minecraft 1.20.1 (GameRenderer): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	/** The last item activation shown, kept for reading. */
	public ItemStack itemActivation;

	/**
	 * Only stores the stack; no animation plays.
	 */
	public void m_109113_(ItemStack stack) {
		itemActivation = stack;
	}
}
