// Stand-in for Minecraft 1.20.1 (EquipmentSlot): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
