// Stand-in for Minecraft 1.20.1 (CraftingContainer): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
