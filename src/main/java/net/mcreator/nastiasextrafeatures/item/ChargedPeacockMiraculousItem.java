/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.nastiasextrafeatures.item;

import net.minecraft.world.item.Item;

public class ChargedPeacockMiraculousItem extends Item {
	public ChargedPeacockMiraculousItem() {
		super(new Item.Properties());
	}
}
