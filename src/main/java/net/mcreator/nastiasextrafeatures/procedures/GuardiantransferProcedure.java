/*
 * Prepares a guardianship handover for a player who passes the becomea_guardian advancement check.
 * The three item fields of the world-wide MapVariables are cleared first. Then every inventory
 * slot is scanned: the staff and grimoire are recorded as copies, and when a miraclebox matches
 * the m_21205_ stack, that stack is recorded and the GivingOwnership menu is opened.
 * AdvancementsObtainementProcedure later gives these stored items once GuardianshipTransfered is
 * set, which is not done here.
 */
package net.mcreator.nastiasextrafeatures.procedures;

import io.netty.buffer.Unpooled;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.mcreator.nastiasextrafeatures.world.inventory.GivingOwnershipMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

public class GuardiantransferProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _plr && (_plr.m_9236_() instanceof ServerLevel && _plr.m_8960_()
				.m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("nastyas_miracle_stones_mod:becomea_guardian"))).m_8193_())) {
			// Clearing all three fields first means a staff or grimoire from an earlier scan is
			// not kept when the current inventory lacks one.
			NastiasExtraFeaturesModVariables.MapVariables.get(world).miracleboxtobegiven = ItemStack.f_41583_.m_41777_();
			NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			NastiasExtraFeaturesModVariables.MapVariables.get(world).stafftobegiven = ItemStack.f_41583_.m_41777_();
			NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			NastiasExtraFeaturesModVariables.MapVariables.get(world).grimoirtobegiven = ItemStack.f_41583_.m_41777_();
			NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> _iitemhandlerref.set(capability));
			if (_iitemhandlerref.get() != null) {
				for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
					// Each slot is copied, so the stored values do not follow later changes to the
					// inventory.
					ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
					// A slot counts only when it is in the miracleboxes tag and holds the same
					// item as the m_21205_ stack; a non-living entity is compared against the
					// empty stack.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:miracleboxes")))
							&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstackiterator.m_41720_())) {
						// The stored box is a copy of the m_21205_ stack rather than of the slot,
						// so its count and data come from that stack.
						NastiasExtraFeaturesModVariables.MapVariables.get(world).miracleboxtobegiven = (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21205_()
								: ItemStack.f_41583_).m_41777_();
						NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
						// The menu is opened once for each matching slot, so several slots holding
						// the same box item open it repeatedly.
						if (entity instanceof ServerPlayer _ent) {
							BlockPos _bpos = BlockPos.m_274561_(x, y, z);
							NetworkHooks.openScreen(_ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("GivingOwnership");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new GivingOwnershipMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
					}
					// The staff and grimoire checks run for every slot, independent of the
					// miraclebox branch; when several slots match, the last one scanned is kept.
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:guardian_staff")))) {
						NastiasExtraFeaturesModVariables.MapVariables.get(world).stafftobegiven = itemstackiterator.m_41777_();
						NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					}
					if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:grimoir")))) {
						NastiasExtraFeaturesModVariables.MapVariables.get(world).grimoirtobegiven = itemstackiterator.m_41777_();
						NastiasExtraFeaturesModVariables.MapVariables.get(world).syncData(world);
					}
				}
			}
		}
	}
}
