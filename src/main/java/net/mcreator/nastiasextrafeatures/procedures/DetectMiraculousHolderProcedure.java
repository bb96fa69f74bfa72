/*
 * Records which player holds each miraculous whenever a Curios slot changes. The newly equipped
 * stack is matched first against the ladybug, cat, fox and butterfly camo tags, then against three
 * exact item ids. The first match writes the entity's name string into the matching holder field
 * of the world-wide MapVariables. A slot emptied by removal matches nothing, so no holder is ever
 * cleared here. A butterfly camo also stores a copy of the stack as the player's buttercamo.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import javax.annotation.Nullable;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

@Mod.EventBusSubscriber
public class DetectMiraculousHolderProcedure {
	@SubscribeEvent
	public static void onCurioEquipserver(CurioChangeEvent event) {
		// Only the new stack from getTo is passed, so the stack being removed plays no part.
		execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getTo());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug_camos")))) {
			// Comparing before writing avoids a syncData call when the same player equips the item
			// again.
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).LadybugMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).LadybugMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:cat_camos")))) {
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).CatMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).CatMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:fox_camos")))) {
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).FoxMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).FoxMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_camos")))) {
			// The buttercamo copy is stored even when the holder name is unchanged, so it follows
			// the latest equipped butterfly stack.
			entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.buttercamo = itemstack.m_41777_();
				capability.syncPlayerVariables(entity);
			});
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).ButterflyMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).ButterflyMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if ((ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()).equals("nastyas_miracle_stones_mod:miraculous_bee_camo")) {
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).BeeMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).BeeMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if ((ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()).equals("nastyas_miracle_stones_mod:turtle_miraculous_camo")) {
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).TurtleMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).TurtleMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if ((ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()).equals("nastyas_miracle_stones_mod:active_peacock_miraculous")) {
			if (!NastiasExtraFeaturesModVariables.MapVariables.get(world).PeacockMiraculousHolder.equals(entity.m_5446_().getString())) {
				NastiasExtraFeaturesModVariables.MapVariables.get(world).PeacockMiraculousHolder = entity.m_5446_().getString();
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
