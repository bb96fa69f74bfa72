// Stand-in for Forge 47 (RegisterCapabilitiesEvent): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.CAPABILITIES.computeIfAbsent(type.getTypeName(), name -> new Capability<>()).registered = true;
	}
}
