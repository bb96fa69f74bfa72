/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.nastiasextrafeatures.item;

import net.minecraft.world.item.Item;

public class ChargedBeeMiraculousItem extends Item {
	public ChargedBeeMiraculousItem() {
		super(new Item.Properties());
	}
}
