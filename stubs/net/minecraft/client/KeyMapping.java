// Stand-in for Minecraft 1.20.1 (KeyMapping): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	/**
	 * Unlike the real class, the constructor registers nothing in a static table. Mappings are
	 * found only through Minecraft's keyMappings list, so a mapping never added there never reacts
	 * to a key.
	 */
	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	/** Presses or releases every registered mapping bound to the key. */
	public static void m_90835_(int key, boolean isDown) {
		for (KeyMapping mapping : Minecraft.m_91087_().keyMappings) {
			if (mapping.key == key) {
				if (isDown)
					mapping.clickCount++;
				mapping.m_7249_(isDown);
			}
		}
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String m_90860_() {
		return name;
	}

	public String m_90861_() {
		return category;
	}
}
