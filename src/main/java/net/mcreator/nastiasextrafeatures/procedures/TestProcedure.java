/*
 * Scans the world's players for one whose head slot holds an item in the forge:all_masks tag and
 * whose Akumatized player variable is true, and returns null when none matches.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import java.util.ArrayList;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class TestProcedure {

	public static Entity execute(LevelAccessor world) {
		Entity comp = null;
		// Iterates a copy of the list, and comp is overwritten on each match, so with several
		// matches the last one wins.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			// A missing capability falls back to a fresh PlayerVariables, so that class's default
			// Akumatized value decides the test.
			if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks")))
					&& (entityiterator.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).Akumatized) {
				comp = entityiterator;
			}
		}
		return comp;
	}
}
