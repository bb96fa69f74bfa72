// Stand-in for the Curios API (CurioChangeEvent): a plain replacement so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Posted when the stack in a curio slot changes. */
public class CurioChangeEvent extends LivingEvent {
	private final ItemStack from, to;

	/**
	 * identifier and index are dropped, and Curios' getIdentifier and getSlotIndex are absent.
	 */
	public CurioChangeEvent(LivingEntity living, String identifier, int index, ItemStack from, ItemStack to) {
		super(living);
		this.from = from;
		this.to = to;
	}

	public ItemStack getFrom() {
		return from;
	}

	public ItemStack getTo() {
		return to;
	}
}
