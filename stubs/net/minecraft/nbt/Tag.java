// Stand-in for Minecraft 1.20.1 (Tag): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

public interface Tag {
}
