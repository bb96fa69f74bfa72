/*
 * Runs when any advancement is awarded. For the becomea_guardian advancement, it hands the new
 * guardian the miracle box, staff and grimoire that GuardiantransferProcedure stored in the
 * world-wide MapVariables. The work is deferred through queueServerWork. After a delay of 20 the
 * items are given if GuardianshipTransfered is set. After a further delay of 10, the stored items
 * and the flag are cleared if the inventory check on the stored box passes. The public execute
 * runs the same logic without an event.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import javax.annotation.Nullable;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class AdvancementsObtainementProcedure {
	@SubscribeEvent
	public static void onAdvancement(AdvancementEvent event) {
		// The player's own level is used as the world, so MapVariables are read from that level.
		execute(event, event.getEntity().m_9236_(), event.getAdvancement(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Advancement advancement, Entity entity) {
		execute(null, world, advancement, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Advancement advancement, Entity entity) {
		if (advancement == null || entity == null)
			return;
		// A level with no server skips everything.
		if (world instanceof Level _level && _level.m_7654_() != null) {
			// The awarded advancement is compared with the one registered under becomea_guardian,
			// so any other advancement does nothing.
			if (_level.m_7654_().m_129889_()
					.m_136041_(new ResourceLocation("nastyas_miracle_stones_mod:becomea_guardian")).equals(advancement)) {
				if (entity instanceof ServerPlayer _plr) {
					if (_plr.m_9236_() instanceof ServerLevel && _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
							.m_136041_(new ResourceLocation("nastyas_miracle_stones_mod:becomea_guardian"))).m_8193_()) {
						// Hand the stored guardian items to the new guardian
						NastiasExtraFeaturesMod.queueServerWork(20, () -> {
							// The flag gates the gift, so items are given only after a transfer
							// has been marked; this procedure never sets the flag itself.
							if (NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) {
								if (entity instanceof Player _player) {
									// A copy of the stored stack is given with its count forced to
									// 1, so the stored stack itself is not consumed by the gift.
									ItemStack _setstack = NastiasExtraFeaturesModVariables.MapVariables.get(world).miracleboxtobegiven.m_41777_();
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = NastiasExtraFeaturesModVariables.MapVariables.get(world).stafftobegiven.m_41777_();
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = NastiasExtraFeaturesModVariables.MapVariables.get(world).grimoirtobegiven.m_41777_();
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// After the gift, an effect with duration 50 and amplifier 1 is
								// applied with the ambient and visible flags both false.
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 50, 1, false, false));
							}
							// The cleanup is queued from inside the first task, so it always runs
							// after the gift attempt. It only clears when the player's inventory
							// check on the stored miraclebox passes; otherwise the stored items
							// and the flag remain.
							NastiasExtraFeaturesMod.queueServerWork(10, () -> {
								if (entity instanceof Player _player && _player.m_150109_()
										.m_36063_(NastiasExtraFeaturesModVariables.MapVariables.get(world).miracleboxtobegiven)) {
									// Each field reset is followed by its own syncData, giving
									// four syncs for one cleanup.
									NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = false;
									NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
									NastiasExtraFeaturesModVariables.MapVariables.get(world).miracleboxtobegiven = ItemStack.f_41583_.m_41777_();
									NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
									NastiasExtraFeaturesModVariables.MapVariables.get(world).stafftobegiven = ItemStack.f_41583_.m_41777_();
									NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
									NastiasExtraFeaturesModVariables.MapVariables.get(world).grimoirtobegiven = ItemStack.f_41583_.m_41777_();
									NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
								}
							});
						});
					}
				}
			}
		}
	}
}
