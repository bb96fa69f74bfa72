// Stand-in for Minecraft 1.20.1 (Component): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.network.chat;

/** Text shown to a player; a translatable one keeps its key, as no language is loaded here. */
public interface Component {
	String getString();

	static Component m_237113_(String text) {
		return () -> text;
	}

	static Component m_237115_(String key) {
		return () -> key;
	}
}
