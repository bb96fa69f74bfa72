// Stand-in for Minecraft 1.20.1 (ClientLevel): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	@Override
	public boolean m_5776_() {
		return true;
	}
}
