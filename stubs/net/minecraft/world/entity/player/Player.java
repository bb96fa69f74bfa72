// Stand-in for Minecraft 1.20.1 (Player): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

/** A player: inventory, open menu and the lines shown to it, kept for reading. */
public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu f_36095_ = new InventoryMenu();
	public AbstractContainerMenu f_36096_ = f_36095_;
	/** The same player on the other side: the server player's client player, and back. */
	public Player twin;
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();
	private final IItemHandler itemHandler = new IItemHandler() {
		@Override
		public int getSlots() {
			return inventory.m_6643_();
		}

		@Override
		public ItemStack getStackInSlot(int slot) {
			return inventory.m_8020_(slot);
		}
	};

	protected Player(Level level, String name) {
		super(level, name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.m_6836_(inventory.f_35977_, stack);
		else
			super.m_8061_(slot, stack);
	}

	/**
	 * Only records the text; Minecraft's base Player does nothing here and leaves showing it to
	 * subclasses.
	 */
	public void m_5661_(Component message, boolean overlay) {
		(overlay ? actionBar : chat).add(message.getString());
	}

	/** Closes the open menu on both sides, and the client's screen. */
	public void m_6915_() {
		f_36096_ = f_36095_;
		if (twin != null)
			twin.f_36096_ = twin.f_36095_;
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ != null && (minecraft.f_91074_ == this || minecraft.f_91074_ == twin))
			minecraft.f_91080_ = null;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Gives the 36 main slots for every side, alive or not; Forge checks that the player is
		// alive and picks the main, equipment or joined handler by side.
		if (cap == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> itemHandler).cast();
		return super.getCapability(cap, side);
	}
}
