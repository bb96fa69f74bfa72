/*
 * Handles the Action 3 key. It scans every slot of the entity's item handler. Each stack in the
 * all_miraculouses tag is flipped between the TEMPORARY and PERMANENT enchantments when the player
 * passes the becomea_guardian advancement check, and the player is told which mode is now set. A
 * stack in the miracleboxes tag instead starts GuardiantransferProcedure, once per such slot.
 * After the scan, if the entity's player variables have Akumatized set, a server player is shown
 * the AkumatizedMenu at the given position.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModEnchantments;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.mcreator.nastiasextrafeatures.world.inventory.AkumatizedMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

public class Action3OnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The item handler is pulled out through the capability into an AtomicReference because a
		// lambda can only write to effectively final locals. If the entity offers no handler, the
		// reference stays null and the whole slot scan is skipped.
		AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
		entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
				.ifPresent(capability -> _iitemhandlerref.set(capability));
		if (_iitemhandlerref.get() != null) {
			for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
				// The stack is used directly, not copied, so the enchantment changes below alter
				// the item in that slot.
				ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
				if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:all_miraculouses")))) {
					// Only a ServerPlayer on a ServerLevel can pass this check, so client-side
					// calls and non-player entities leave miraculouses unchanged.
					if (entity instanceof ServerPlayer _plr && (_plr.m_9236_() instanceof ServerLevel
							&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
									.m_136041_(new ResourceLocation("nastyas_miracle_stones_mod:becomea_guardian"))).m_8193_())) {
						// Toggle the miraculous between temporary and permanent handover
						if (EnchantmentHelper.m_44843_(NastiasExtraFeaturesModEnchantments.TEMPORARY.get(),
								itemstackiterator) != 0) {
							// PERMANENT is added before the map is rewritten without TEMPORARY.
							// For example, a stack holding TEMPORARY 1 ends with PERMANENT 1 and
							// no TEMPORARY.
							itemstackiterator.m_41663_(NastiasExtraFeaturesModEnchantments.PERMANENT.get(), 1);
							// The map is read back after the add, so the rewrite keeps the new
							// PERMANENT entry along with any other enchantments on the stack.
							Map<Enchantment, Integer> itemEnchantmentLevels = EnchantmentHelper.m_44831_(itemstackiterator);
							if (itemEnchantmentLevels.containsKey(NastiasExtraFeaturesModEnchantments.TEMPORARY.get())) {
								itemEnchantmentLevels.remove(NastiasExtraFeaturesModEnchantments.TEMPORARY.get());
								EnchantmentHelper.m_44865_(itemEnchantmentLevels, itemstackiterator);
							}
							// The message is only sent when the player's level is not client-side,
							// so it is not shown twice.
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A74Miraculous has been set to be handed permanently."), true);
						} else {
							// Any stack without TEMPORARY takes this branch, including one with
							// neither enchantment, so the first press on a fresh miraculous sets
							// temporary mode.
							itemstackiterator.m_41663_(NastiasExtraFeaturesModEnchantments.TEMPORARY.get(), 1);
							Map<Enchantment, Integer> itemEnchantmentLevels = EnchantmentHelper.m_44831_(itemstackiterator);
							if (itemEnchantmentLevels.containsKey(NastiasExtraFeaturesModEnchantments.PERMANENT.get())) {
								itemEnchantmentLevels.remove(NastiasExtraFeaturesModEnchantments.PERMANENT.get());
								EnchantmentHelper.m_44865_(itemEnchantmentLevels, itemstackiterator);
							}
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A74Miraculous has been set to be handed temporarily."), true);
						}
					}
				} else {
					// Each slot holding a miraclebox runs the transfer procedure separately, so
					// two such slots run it twice.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:miracleboxes"))))
						GuardiantransferProcedure.execute(world, x, y, z, entity);
				}
			}
		}
		// When the entity has no player-variables capability, a fresh default PlayerVariables is
		// read instead, and its Akumatized value decides whether the menu opens.
		if ((entity.getCapability(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NastiasExtraFeaturesModVariables.PlayerVariables())).Akumatized) {
			if (entity instanceof ServerPlayer _ent) {
				// The same position is written into the buffer given to AkumatizedMenu and passed
				// to openScreen, so the menu and the screen share one block position.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Akumatized");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new AkumatizedMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
