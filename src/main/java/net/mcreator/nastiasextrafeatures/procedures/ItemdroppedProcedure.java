/*
 * Reacts to a player picking up an item. If the stack is in the forge:all_miraculouses tag and
 * carries one of two mod enchantments, that enchantment is stripped and a chat line naming the
 * picker and the animal's power is sent through the server's player list. PERMANENT is checked
 * first, and TEMPORARY only when PERMANENT is absent; the temporary message adds a request to
 * return the item. Separately, on every pickup, a non-empty world-level IamTheCulprit string is
 * moved into the picker's YourGifter player variable and then cleared.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModEnchantments;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ItemdroppedProcedure {

	@SubscribeEvent
	public static void onPickup(EntityItemPickupEvent event) {
		// Passes the picker's level and the stack held by the picked-up item entity; the event is
		// forwarded, but the body never reads it.
		execute(event, event.getEntity().m_9236_(), event.getEntity(), (event.getItem()).m_32055_());
	}

	/**
	 * Entry point for callers that have no event to hand over; it forwards null in its place.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity there is no name to announce and no capability to write, so nothing else
		// runs.
		if (entity == null)
			return;
		// Only stacks in the forge:all_miraculouses tag get the enchantment handling; all other
		// items go straight to the gifter hand-off at the end.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:all_miraculouses")))) {
			// A nonzero PERMANENT level selects this branch, and TEMPORARY is read only in the
			// else, so a stack with both enchantments loses only PERMANENT on this pickup.
			if (EnchantmentHelper.m_44843_((NastiasExtraFeaturesModEnchantments.PERMANENT.get()), itemstack) != 0) {
				{
					// Reads the stack's enchantment map, drops the entry and writes the map back,
					// so the same stack will not trigger this announcement on a later pickup.
					Map<Enchantment, Integer> _ench = EnchantmentHelper.m_44831_(itemstack);
					if (_ench.containsKey(NastiasExtraFeaturesModEnchantments.PERMANENT.get())) {
						_ench.remove(NastiasExtraFeaturesModEnchantments.PERMANENT.get());
						EnchantmentHelper.m_44865_(_ench, itemstack);
					}
				}
				// Each animal tag is tested with its own if, not else-if, so a stack in several of
				// these tags sends one message per matching tag. A stack in none sends no message,
				// yet its enchantment has already been removed.
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug")))) {
					// The message is sent only on the logical server and only when a server is
					// present to provide the player list.
					if (!world.m_5776_() && world.m_7654_() != null) {
						// The text opens with the picker's display name as plain text, followed by
						// the fixed sentence for this tag.
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Ladybug, which grants the power of Creation. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:cat")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Cat, which grants the power of Destruction. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Butterfly, which grants the power of Transmission. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Peacock, which grants the power of Emotion. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:fox")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Fox, which grants the power of Illusion. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:bee")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Bee, which grants the power of Action. You will use it for the greater good. "), false);
					}
				}
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:turtle")))) {
					if (!world.m_5776_() && world.m_7654_() != null) {
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Turtle, which grants the power of Protection. You will use it for the greater good. "), false);
					}
				}
			} else {
				// Mirrors the permanent branch, with the same removal and the same seven tag
				// tests; only the message differs, ending with the line about returning the item.
				if (EnchantmentHelper.m_44843_((NastiasExtraFeaturesModEnchantments.TEMPORARY.get()), itemstack) != 0) {
					{
						Map<Enchantment, Integer> _ench = EnchantmentHelper.m_44831_(itemstack);
						if (_ench.containsKey(NastiasExtraFeaturesModEnchantments.TEMPORARY.get())) {
							_ench.remove(NastiasExtraFeaturesModEnchantments.TEMPORARY.get());
							EnchantmentHelper.m_44865_(_ench, itemstack);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Ladybug, which grants the power of Creation. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:cat")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Cat, which grants the power of Destruction. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Butterfly, which grants the power of Transmission. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Peacock, which grants the power of Emotion. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:fox")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Fox, which grants the power of Illusion. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:bee")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Bee, which grants the power of Action. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
					if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("forge:turtle")))) {
						if (!world.m_5776_() && world.m_7654_() != null) {
							world.m_7654_().m_6846_().m_240416_(Component.m_237113_(entity.m_5446_().getString() + ", here is the Miraculous of the Turtle, which grants the power of Protection. You will use it for the greater good. Once the mission is over, you will return it to me."), false);
						}
					}
				}
			}
		}
		// Runs for every pickup, miraculous or not, so a pending IamTheCulprit value goes to
		// whoever picks up anything next.
		if (!(NastiasExtraFeaturesModVariables.MapVariables.get(world).IamTheCulprit).isEmpty()) {
			// Kept in a local so the lambda gets an effectively final value that does not change
			// when the field is cleared below.
			String IamtheCulprit = (NastiasExtraFeaturesModVariables.MapVariables.get(world).IamTheCulprit);
			// If the entity lacks the player-variables capability, ifPresent skips the write, but
			// the world value is still cleared afterwards, so that name is lost.
			entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.YourGifter = IamtheCulprit;
				// Syncs the player variables so the new YourGifter reaches the entity's other
				// copies.
				capability.syncPlayerVariables(entity);
			});
			// Clearing after the hand-off makes the transfer one-shot, and syncData then sends out
			// the empty value.
			NastiasExtraFeaturesModVariables.MapVariables.get(world).IamTheCulprit = "";
			NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
