/*
 * Checks that the two handover marks share one rule set and that three model layers bake. Each
 * mark accepts the tagged fox miraculous and rejects an untagged pebble, and its levels run from 1
 * to 4. Its cost runs from 1 + 10L to 6 + 10L, so level 3 allows 31 to 36. Neither mark is
 * compatible with itself or with the other, and both final flags are false.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.nastiasextrafeatures.client.model.Modelbutterfly_equip_active;
import net.mcreator.nastiasextrafeatures.client.model.Modelslim;
import net.mcreator.nastiasextrafeatures.client.model.Modelwide;
import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModEnchantments;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** The two handover enchantments and the three model layers. */
class EnchantmentAndModelTest extends HostTest {
	@Test
	void markingEnchantmentsFollowTheirRules() {
		ItemStack miraculous = new ItemStack(item("fox_miraculous", "forge:all_miraculouses"));
		// The pebble carries no tag, so both marks must reject it.
		ItemStack other = new ItemStack(item("pebble"));
		Enchantment permanent = NastiasExtraFeaturesModEnchantments.PERMANENT.get();
		Enchantment temporary = NastiasExtraFeaturesModEnchantments.TEMPORARY.get();
		for (Enchantment mark : new Enchantment[] {permanent, temporary}) {
			assertTrue(mark.m_6081_(miraculous));
			assertFalse(mark.m_6081_(other));
			assertEquals(1, mark.m_44702_());
			assertEquals(4, mark.m_6586_());
			for (int level = 1; level <= 4; level++) {
				assertEquals(1 + 10 * level, mark.m_6183_(level));
				assertEquals(6 + 10 * level, mark.m_6175_(level));
			}
			assertFalse(mark.m_44695_(permanent));
			assertFalse(mark.m_44695_(temporary));
			assertFalse(mark.m_6592_() || mark.m_6594_());
		}
	}

	@Test
	void modelLayersBakeAndFindTheirParts() {
		EntityModelSet models = Minecraft.m_91087_().m_167973_();
		// These constructors only need to run without throwing; the last one also needs Body to
		// have a child named cube_r2.
		new Modelwide<>(models.m_171103_(Modelwide.LAYER_LOCATION));
		new Modelslim<>(models.m_171103_(Modelslim.LAYER_LOCATION));
		new Modelbutterfly_equip_active<>(models.m_171103_(Modelbutterfly_equip_active.LAYER_LOCATION)).Body.m_171324_("cube_r2");
	}
}
