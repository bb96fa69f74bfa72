// Stand-in for Minecraft 1.20.1 (AdvancementProgress): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.advancements;

public class AdvancementProgress {
	private boolean done;

	public boolean m_8193_() {
		return done;
	}

	/**
	 * The criterion name is ignored: one grant marks the whole progress done, while the real class
	 * tracks each criterion separately.
	 */
	public boolean m_8196_(String criterion) {
		boolean changed = !done;
		done = true;
		return changed;
	}

	public boolean m_8209_(String criterion) {
		boolean changed = done;
		done = false;
		return changed;
	}
}
