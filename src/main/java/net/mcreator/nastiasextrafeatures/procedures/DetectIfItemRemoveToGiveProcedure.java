/*
 * Reacts to a Curios slot change by checking the stack that left the slot and the item in the
 * wearer's head slot, then setting per-kind flags in the player-variables capability. If the old
 * stack is a camo (matched by tag for ladybug, cat, butterfly and fox, and by registry id for
 * turtle, peacock and bee) and the head holds the matching mask, it marks that kind equipped. On
 * the server it also runs a curios replace command that puts the charged or transformed item into
 * slot 0 of that kind's curio slot, and it clears the kind's Miraculous flag if that flag is set.
 * If the old stack is one of the charged or transformed items and the matching mask is worn, it
 * clears the equipped flag, kills dropped item entities with that id and calls
 * TransformedLabygugMiraculousItemInInventoryTickProcedure. Each flag write is followed by
 * syncPlayerVariables on the same entity.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import javax.annotation.Nullable;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModItems;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

@Mod.EventBusSubscriber
public class DetectIfItemRemoveToGiveProcedure {
	/**
	 * Runs on every Curios slot change, not only on removal. getFrom is the stack that was in the
	 * slot before the change, so equipping into an empty slot passes an empty stack, and that
	 * stack falls through every branch below.
	 */
	@SubscribeEvent
	public static void onCurioUnequip(CurioChangeEvent event) {
		// The level and coordinates are read from the entity at the moment the event fires. The
		// event is forwarded, but the private overload never reads it.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getFrom());
	}

	/**
	 * Entry point for callers that have no event. It forwards null as the event, which the logic
	 * never uses.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		execute(null, world, x, y, z, entity, itemstack);
	}

	/**
	 * One if/else-if chain over the removed stack: the camo branches come first, then the
	 * charged-item branches, and only the first match runs. Example: a stack in forge:cat_camos
	 * with a head item in forge:cat_masks sets CatEquipped to true and replaces slot 0 of
	 * cat_miraculous with charged_cat_miraculous. If CatMiraculous was true, it is also set to
	 * false. A stack tagged as both ladybug and cat camo is handled as ladybug only.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Without an entity there is no head slot or capability to read, so the call does nothing.
		if (entity == null)
			return;
		// Tag keys are created by name on every call, so a match depends on the item tag data
		// loaded at runtime.
		if ((itemstack)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug_camos")))) {
			// A non-living entity is treated as wearing the empty stack, which fails every mask
			// tag. If the mask does not match, the branch does nothing and no later branch is
			// tried.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug_masks"))))) {
				// ifPresent makes the write a no-op for an entity without the capability, but the
				// command and the flag test below still run.
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.LadybugEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				// The command runs only on the logical server when a server instance exists. On
				// the client this step is skipped, while the flag write above happens on both
				// sides.
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					// The source is placed at the entity's position and rotation, with permission
					// level 4 and the entity as executor. The selector picks the nearest player
					// within one block of that point, which is the entity itself when it is a
					// player. That player's slot 0 of the ladybug_miraculous curio slot is
					// replaced with the transformed item.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace ladybug_miraculous 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:transformed_labygug_miraculous"));
				}
				// The flag is read through orElse, so an entity without the capability is checked
				// against a fresh PlayerVariables and that class's default for this field.
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).LadybugMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.LadybugMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					// The renderer call is client-side only, so the level's client check guards
					// it. On the server only the flag reset applies.
					if (world.m_5776_()) {
						// Hands the removed camo stack to the game renderer of the running client.
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((itemstack)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:cat_camos")))) {
			// Same steps as the ladybug branch, using the cat mask tag, the CatEquipped and
			// CatMiraculous flags and the cat_miraculous curio slot.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:cat_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CatEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					// Puts charged_cat_miraculous into slot 0 of cat_miraculous for the nearest
					// player within one block.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace cat_miraculous 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_cat_miraculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).CatMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CatMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((itemstack)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_camos")))) {
			// Same steps for butterfly. Here the curio slot id in the command is
			// butterfly_miraculous_slot, not a name without the suffix.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ButterflyEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					// The slot id must match the registered Curios slot name, or the replace
					// command fails and only the flag changes remain.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace butterfly_miraculous_slot 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_butterfly_miraculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).ButterflyMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ButterflyMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((itemstack)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:fox_camos")))) {
			// Same steps for fox, using fox_miraculous_slot and charged_fox_miraculous.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:fox_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.FoxEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace fox_miraculous_slot 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_fox_miraculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).FoxMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.FoxMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((ForgeRegistries.ITEMS.getKey((itemstack)
				.m_41720_()).toString().equals("nastyas_miracle_stones_mod:turtle_miraculous_camo"))) {
			// The enclosing test matches the turtle camo by exact registry id in another mod's
			// namespace instead of by tag, so only that one item reaches this branch.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TurtleEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					// The replacement id is spelled charged_turtle_miaculous, matching the turtle
					// check in the charged-item branch further down.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace turtle_miraculous_slot 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_turtle_miaculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).TurtleMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TurtleMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((ForgeRegistries.ITEMS.getKey((itemstack)
				.m_41720_()).toString().equals("nastyas_miracle_stones_mod:peacock_miraculous_camo"))) {
			// The peacock camo is also matched by exact registry id. The mask check still uses the
			// forge:peacock_masks tag.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PeacockEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace peacock_miraculous_slot 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_peacock_miraculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).PeacockMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PeacockMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if ((ForgeRegistries.ITEMS.getKey((itemstack)
				.m_41720_()).toString().equals("nastyas_miracle_stones_mod:miraculous_bee_camo"))) {
			// The bee camo is matched by its registry id, miraculous_bee_camo, whose word order
			// differs from the other camo ids.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:bee_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.BeeEquipped = true;
					capability.syncPlayerVariables(entity);
				});
				if (!(entity.m_9236_().m_5776_()) && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("curios replace bee_miraculous_slot 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:charged_bee_miraculous"));
				}
				if (((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).BeeMiraculous == true)) {
					entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BeeMiraculous = false;
						capability.syncPlayerVariables(entity);
					});
					if (world.m_5776_()) {
						Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
					}
				}
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_TURTLE_MIACULOUS.get()) {
			// The charged-item branches compare item identity against registry objects resolved by
			// get() at call time. With the turtle mask worn, this branch sets TurtleEquipped to
			// false, the reverse of the turtle camo branch.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TurtleEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				// The kill runs only when the given level is a ServerLevel. Its source sits at the
				// passed coordinates with no entity, an empty name and permission level 4. The
				// selector has no distance or limit, so it removes every item entity it reaches
				// whose stack id is the charged turtle item, not only one near this player.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_turtle_miaculous\"}}]"));
				}
				// Runs after the flag reset and the kill, on either side, and receives the same
				// level, coordinates and entity.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_PEACOCK_MIRACULOUS.get()) {
			// The peacock counterpart: when the peacock mask is worn, it clears PeacockEquipped
			// and kills dropped charged peacock items.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PeacockEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_peacock_miraculous\"}}]"));
				}
				// Runs after the peacock flag reset and kill, like the turtle branch.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_BEE_MIRACULOUS.get()) {
			// The bee counterpart: when the bee mask is worn, it clears BeeEquipped and kills
			// dropped charged bee items.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:bee_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.BeeEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_bee_miraculous\"}}]"));
				}
				// The same procedure call ends every charged-item branch, whatever the kind.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_FOX_MIRACULOUS.get()) {
			// The fox counterpart: when the fox mask is worn, it clears FoxEquipped and kills
			// dropped charged fox items.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:fox_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.FoxEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_fox_miraculous\"}}]"));
				}
				// Called with the event's level and coordinates, not ones taken from the killed
				// item entities.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.TRANSFORMED_LABYGUG_MIRACULOUS.get()) {
			// The ladybug's charged form is the transformed item placed by the ladybug camo
			// branch. Removing it with the ladybug mask worn sets LadybugEquipped to false.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:ladybug_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.LadybugEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:transformed_labygug_miraculous\"}}]"));
				}
				// Runs after the ladybug flag reset and the kill of dropped transformed items.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_CAT_MIRACULOUS.get()) {
			// The cat counterpart: when the cat mask is worn, it clears CatEquipped and kills
			// dropped charged cat items.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:cat_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CatEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_cat_miraculous\"}}]"));
				}
				// Called once per matching removal, after the cat kill command.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		} else if (itemstack.m_41720_() == NastiasExtraFeaturesModItems.CHARGED_BUTTERFLY_MIRACULOUS.get()) {
			// The butterfly counterpart, the last branch. A stack matching none of the checks
			// leaves all flags and items unchanged.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
					.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_masks"))))) {
				entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ButterflyEquipped = false;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_butterfly_miraculous\"}}]"));
				}
				// Runs after the butterfly flag reset and kill. It is the final step of the chain.
				TransformedLabygugMiraculousItemInInventoryTickProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
