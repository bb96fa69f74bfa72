// Stand-in for Forge 47 (Event): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

/**
 * Empty here, while Forge's Event also carries cancellation and result state.
 */
public class Event {
}
