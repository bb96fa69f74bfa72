// Stand-in for Minecraft 1.20.1 (Direction): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
