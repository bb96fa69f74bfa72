// Stand-in for Forge 47 (RegisterEvent): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no registry key or register helpers, unlike Forge's.
 */
public class RegisterEvent extends Event {
}
