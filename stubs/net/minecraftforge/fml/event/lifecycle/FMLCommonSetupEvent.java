// Stand-in for Forge 47 (FMLCommonSetupEvent): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's enqueueWork.
 */
public class FMLCommonSetupEvent extends Event {
}
