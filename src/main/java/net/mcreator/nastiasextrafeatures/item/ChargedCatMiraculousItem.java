/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.nastiasextrafeatures.item;

import net.minecraft.world.item.Item;

public class ChargedCatMiraculousItem extends Item {
	public ChargedCatMiraculousItem() {
		super(new Item.Properties());
	}
}
