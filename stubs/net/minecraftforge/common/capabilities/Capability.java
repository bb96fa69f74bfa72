// Stand-in for Forge 47 (Capability): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
