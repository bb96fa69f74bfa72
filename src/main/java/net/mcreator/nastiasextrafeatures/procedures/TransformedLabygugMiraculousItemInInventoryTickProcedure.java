/*
 * Clears every item in NastiasExtraFeaturesModItems.REGISTRY from a player's inventory and
 * crafting grid, one registry entry at a time. A null entity or a non-player entity is left alone.
 * CurioTest shows a transformed item in the inventory gone after one tick.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.RegistryObject;

/**
 * The transformed and charged items exist only while worn in a curio slot, so every one of them
 * is cleared from the player's inventory.
 */
public class TransformedLabygugMiraculousItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		for (RegistryObject<Item> _item : NastiasExtraFeaturesModItems.REGISTRY.getEntries()) {
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> _item.get() == p.m_41720_(), -1, _player.f_36095_.m_39730_());
		}
	}
}
