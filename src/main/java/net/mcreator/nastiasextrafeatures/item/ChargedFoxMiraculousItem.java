/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.nastiasextrafeatures.item;

import net.minecraft.world.item.Item;

public class ChargedFoxMiraculousItem extends Item {
	public ChargedFoxMiraculousItem() {
		super(new Item.Properties());
	}
}
