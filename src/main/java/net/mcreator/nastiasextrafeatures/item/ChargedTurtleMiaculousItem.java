/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.nastiasextrafeatures.item;

import net.minecraft.world.item.Item;

public class ChargedTurtleMiaculousItem extends Item {
	public ChargedTurtleMiaculousItem() {
		super(new Item.Properties());
	}
}
