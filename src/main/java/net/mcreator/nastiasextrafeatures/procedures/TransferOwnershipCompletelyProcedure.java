/*
 * Hands guardianship from the calling player to another player named in a GUI text field read from
 * guistate under "textin:guardianship". The text is either a player name or one of seven
 * "<Miraculous> Holder" labels, and receiverName resolves a label through the world's
 * MapVariables. execute stops early unless the text is non-empty, differs from the caller's own
 * name, and resolves to an online player on a server level. It then revokes the caller's guardian
 * advancement by command, queues removal of tagged items from the caller's inventory, grants the
 * advancement to the receiver, sets and syncs GuardianshipTransfered, and broadcasts a farewell
 * message.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Holds only static helpers, and execute is the entry point. Between calls it keeps no state of
 * its own beyond what it writes into MapVariables.
 */
public class TransferOwnershipCompletelyProcedure {

	/**
	 * The null and empty tests short-circuit before the server lookup, so an unset holder variable
	 * gives false, and the whole transfer then returns early in execute.
	 */
	private static boolean isOnlinePlayerName(ServerLevel level, String name) {
		return name != null && !name.isEmpty() && level.m_7654_().m_6846_().m_11255_(name) != null;
	}

	/** The player who receives guardianship: the recorded holder for "<Miraculous> Holder", else the name itself. */
	private static String receiverName(LevelAccessor world, String target) {
		NastiasExtraFeaturesModVariables.MapVariables _vars = NastiasExtraFeaturesModVariables.MapVariables.get(world);
		// Matching is exact and case-sensitive, so "ladybug holder" falls to default and is
		// treated as a player name. A matched label returns whatever holder string is stored,
		// which may be null or empty and then fails isOnlinePlayerName.
		return switch (target) {
			case "Ladybug Holder" -> _vars.LadybugMiraculousHolder;
			case "Cat Holder" -> _vars.CatMiraculousHolder;
			case "Butterfly Holder" -> _vars.ButterflyMiraculousHolder;
			case "Fox Holder" -> _vars.FoxMiraculousHolder;
			case "Bee Holder" -> _vars.BeeMiraculousHolder;
			case "Turtle Holder" -> _vars.TurtleMiraculousHolder;
			case "Peacock Holder" -> _vars.PeacockMiraculousHolder;
			default -> target;
		};
	}

	/**
	 * entity is the guardian giving up the role, and guistate maps GUI field ids to their text. x,
	 * y and z only position the command source used for the advancement commands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// The raw field text is compared with the caller's name before any label is resolved. For
		// example, a guardian named PlayerA who types "PlayerA" returns here with nothing changed.
		if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals(entity.m_7755_().getString())) {
			return;
		}
		// An empty field or a missing key does nothing, and so does a target who is not online to
		// receive guardianship; only then does the current guardian lose the advancement and items.
		if (!(guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").isEmpty()) {
			// The label is resolved before the online test, so "Cat Holder" is checked against the
			// stored CatMiraculousHolder name rather than the literal text. A level that is not a
			// ServerLevel also returns here, before anything is revoked.
			if (!(world instanceof ServerLevel) || !isOnlinePlayerName((ServerLevel) world, receiverName(world, (guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : ""))))
				return;
			//Remove all Miracles an Materias from Inventory///////////////////////////////////////////////////////////
			if (entity instanceof Player _player)
				_player.m_6915_();
			//revoke the current guardian's advancement
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(), "advancement revoke " + entity.m_7755_().getString() + " only nastyas_miracle_stones_mod:becomea_guardian");

			// The handler goes into an AtomicReference because the ifPresent lambda can only write
			// through an effectively final holder. If the entity exposes no item handler, the
			// whole sweep is skipped.
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
			if (_iitemhandlerref.get() != null) {
				// Each slot's stack is copied before testing, so every queued task keeps the item
				// seen now even if that slot changes before the task runs.
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// Each tag match queues its own task with a delay of 5. Two slots holding the
					// same tagged item queue two tasks, and each task clears by item.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:miracleboxes")))) {
						NastiasExtraFeaturesMod.queueServerWork(5, () -> {
							if (entity instanceof Player _player) {
								// The predicate matches by item identity across the player's
								// inventory, not by slot. Any stack of that item can be affected,
								// not only the slot that was scanned.
								_player.m_150109_().m_36022_(p -> itemstackiterator.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						});
					}
					// The tags are tested independently rather than with else-if, so one stack
					// carrying several of these tags queues several tasks.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:guardian_staff")))) {
						NastiasExtraFeaturesMod.queueServerWork(5, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().m_36022_(p -> itemstackiterator.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						});
					}
					// The three tests only queue work, so no item leaves the inventory until the
					// queued tasks run after execute has returned. Each task rechecks that the
					// entity is a Player.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:grimoir")))) {
						NastiasExtraFeaturesMod.queueServerWork(5, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().m_36022_(p -> itemstackiterator.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						});
					}
				}
			}
			// Only "<Miraculous> Holder" labels take this branch; player names hold no spaces.
			if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").endsWith(" Holder")) {
				//"<Miraculous> Holder" hands guardianship to the stored holder of that miraculous
				if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Ladybug Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).LadybugMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).LadybugMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// In the Ladybug branch, the grant above repeats the online test already
					// passed at the early return, and the flag is set whether or not the grant
					// ran.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					// syncData is called right after the write, so the new flag value is pushed
					// before the message goes out.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					// The message depends on the flag read back from MapVariables after syncData,
					// not on whether the grant command succeeded.
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						// Only a server-side level broadcasts, and the server is null-checked
						// before its player list is used.
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// The message goes to every player on the server. It names the
								// giver by display name, but names the receiver only by the label,
								// not by the resolved player name.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_().m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Ladybug holder")), false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Cat Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).CatMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).CatMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Cat branch follows the Ladybug steps with CatMiraculousHolder: grant if
					// online, set the flag, sync, then broadcast.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					// As in every branch, the broadcast depends on the flag just written, so a
					// broadcast follows whenever this branch sets it.
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_().m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Cat holder")), false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Butterfly Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).ButterflyMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).ButterflyMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Butterfly branch reads ButterflyMiraculousHolder twice, once for the
					// online test and once to build the grant command. Both reads come from the
					// same MapVariables.get(world) source.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// The broadcast text ends with the fixed ", Butterfly holder"
								// wording, so players do not see who actually received
								// guardianship.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Butterfly holder")),
													false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Fox Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).FoxMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).FoxMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Fox branch uses FoxMiraculousHolder. A holder who logged off between the
					// early check and here would simply miss the grant, while the flag is still
					// set below.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// The second argument false sends the chat message as a normal
								// system message to all players.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Fox holder")),
													false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Bee Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).BeeMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).BeeMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Bee branch uses BeeMiraculousHolder in the same grant, flag, sync and
					// broadcast order.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// Only the label word in the farewell text differs from the other
								// branches; the giver is again taken from the entity's display
								// name.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Bee holder")),
													false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Turtle Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).TurtleMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).TurtleMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Turtle branch uses TurtleMiraculousHolder. The grant command is built by
					// plain string concatenation of the stored name.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// The Turtle farewell goes to all online players, including the
								// giver.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Turtle holder")),
													false);
							}
						}
					}
				} else if ((guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "").equals("Peacock Holder")) {
					//new advancment
					if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, NastiasExtraFeaturesModVariables.MapVariables.get(world).PeacockMiraculousHolder))
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(), "advancement grant " + NastiasExtraFeaturesModVariables.MapVariables.get(world).PeacockMiraculousHolder + " only nastyas_miracle_stones_mod:becomea_guardian");
					// The Peacock branch is the last label. A " Holder" text that is none of the
					// seven never sets the flag, because it already failed the online check.
					NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
					NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
						if (!world.m_5776_()) {
							if (!world.m_5776_()) {
								// This server null check is the last guard before the Peacock
								// broadcast, matching the other branches.
								if (world.m_7654_() != null)
									world.m_7654_().m_6846_()
											.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString() + ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you,Peacock holder")),
													false);
							}
						}
					}
				}
			} else {
				//new advancment
				if (world instanceof ServerLevel _level && isOnlinePlayerName(_level, (guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "")))
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
							_level.m_7654_(), null).m_81324_(),
							"advancement grant " + (guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : "") + " only nastyas_miracle_stones_mod:becomea_guardian");
				// A plain player name reaches here.
				NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered = true;
				// Any text without the " Holder" suffix lands in this branch and is granted as
				// typed, so its case must match an online player's name exactly for the lookup to
				// succeed.
				NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
				// As in the label branches, the flag read here was just set, so a successful name
				// transfer always reaches the broadcast checks.
				if (((NastiasExtraFeaturesModVariables.MapVariables.get(world).GuardianshipTransfered) == true)) {
					if (!world.m_5776_()) {
						if (!world.m_5776_()) {
							// Unlike the label branches, this message appends the typed receiver
							// name after a comma and a space. For example, "PlayerB" produces "...
							// pass it on to you, PlayerB".
							if (world.m_7654_() != null)
								world.m_7654_().m_6846_()
										.m_240416_(Component.m_237113_(("I, Master " + entity.m_5446_().getString()
												+ ", the last of the Guardians of the Miraculous, hereby relinquish my guardianship, and pass it on to you, " + (guistate.containsKey("textin:guardianship") ? (String) guistate.get("textin:guardianship") : ""))),
												false);
						}
					}
				}
			}
		}
	}
}
