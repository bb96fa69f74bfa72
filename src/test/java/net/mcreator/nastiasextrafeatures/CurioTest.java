/*
 * Posts Curios change events for the local player to check how the mod reacts when items enter or
 * leave curio slots. A camo entering a slot records the wearer as that miraculous's holder in the
 * world variables on both sides, and taking it out does not clear the record. An item leaving
 * while the matching mask is worn transforms or detransforms the player, issues one server command
 * and updates the equip flags. The last test shows the inventory tick removing a transformed item.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModItems;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import standin.Host;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

/** Holder tracking and transforming as camos and charged items move in and out of curio slots. */
class CurioTest extends HostTest {
	/**
	 * The slot index is always 0; from is the stack leaving the slot and to is the stack arriving.
	 */
	static void curioChange(LivingEntity wearer, String slot, ItemStack from, ItemStack to) {
		MinecraftForge.EVENT_BUS.post(new CurioChangeEvent(wearer, slot, 0, from, to));
	}

	@Test
	void equippingACamoRecordsItsHolder() {
		curioChange(dev, "cat_miraculous", ItemStack.f_41583_, new ItemStack(item("cat_camo", "forge:cat_camos")));
		ItemStack butterflyCamo = new ItemStack(item("butterfly_camo", "forge:butterfly_camos"));
		curioChange(dev, "butterfly_miraculous_slot", ItemStack.f_41583_, butterflyCamo);
		// Taking the cat camo back out must not reset CatMiraculousHolder, since the loop below
		// still expects Dev.
		curioChange(dev, "cat_miraculous", new ItemStack(item("cat_camo")), ItemStack.f_41583_);
		for (NastiasExtraFeaturesModVariables.MapVariables world : List.of(serverWorld(), clientWorld())) {
			assertEquals("Dev", world.CatMiraculousHolder);
			assertEquals("Dev", world.ButterflyMiraculousHolder);
		}
		// Items are compared rather than stacks, so only the kind of camo recorded in buttercamo
		// matters.
		assertSame(butterflyCamo.m_41720_(), vars(dev).buttercamo.m_41720_());
	}

	@Test
	void camoLeavingUnderTheMaskTransforms() {
		ItemStack mask = new ItemStack(item("ladybug_mask", "forge:ladybug_masks"));
		ItemStack camo = new ItemStack(item("ladybug_camo", "forge:ladybug_camos"));
		dev.m_8061_(EquipmentSlot.HEAD, mask);
		dev.twin.m_8061_(EquipmentSlot.HEAD, mask);
		vars(dev).LadybugMiraculous = true;
		vars(dev).syncPlayerVariables(dev);
		// The event is posted for the twin and for dev, yet the command list below holds a single
		// replace command.
		curioChange(dev.twin, "ladybug_miraculous", camo, ItemStack.f_41583_);
		curioChange(dev, "ladybug_miraculous", camo, ItemStack.f_41583_);
		// The client's item-activation animation must show the very camo stack that left the slot.
		assertSame(camo, Minecraft.m_91087_().f_91063_.itemActivation);
		assertTrue(vars(dev).LadybugEquipped);
		assertFalse(vars(dev).LadybugMiraculous);
		assertEquals(List.of("curios replace ladybug_miraculous 0 @e[type=minecraft:player,distance=..1,limit=1,sort=nearest] with nastias_extra_features:transformed_labygug_miraculous"), Host.server.m_129892_().issued);
	}

	@Test
	void chargedItemLeavingUnderTheMaskDetransformsAndClearsTheInventory() {
		Item chargedCat = NastiasExtraFeaturesModItems.CHARGED_CAT_MIRACULOUS.get();
		Item transformed = NastiasExtraFeaturesModItems.TRANSFORMED_LABYGUG_MIRACULOUS.get();
		give(dev, chargedCat, transformed);
		vars(dev).CatEquipped = true;
		// With no mask on the head, the charged item leaving changes nothing: the flag stays set
		// and both items stay in the inventory.
		curioChange(dev, "cat_miraculous", new ItemStack(chargedCat), ItemStack.f_41583_);
		assertTrue(vars(dev).CatEquipped);
		assertEquals(2, count(dev, chargedCat) + count(dev, transformed));
		dev.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("cat_mask", "forge:cat_masks")));
		curioChange(dev, "cat_miraculous", new ItemStack(chargedCat), ItemStack.f_41583_);
		assertFalse(vars(dev).CatEquipped);
		// With the cat mask on, both the charged item and the transformed item are removed. The
		// only command issued is the kill for dropped charged cat items, so the earlier maskless
		// event issued none.
		assertEquals(0, count(dev, chargedCat) + count(dev, transformed));
		assertEquals(List.of("kill @e[type=item,nbt={Item:{id:\"nastias_extra_features:charged_cat_miraculous\"}}]"), Host.server.m_129892_().issued);
	}

	@Test
	void transformedItemInTheInventoryIsGoneAfterATick() {
		give(dev, NastiasExtraFeaturesModItems.TRANSFORMED_LABYGUG_MIRACULOUS.get());
		Host.tick(1);
		assertEquals(0, count(dev, NastiasExtraFeaturesModItems.TRANSFORMED_LABYGUG_MIRACULOUS.get()));
	}
}
