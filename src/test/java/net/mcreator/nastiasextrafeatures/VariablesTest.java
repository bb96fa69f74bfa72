/*
 * Round-trips the mod's variables. filled gives each public instance field a non-default value.
 * The world variables are saved to a tag and loaded back. The player variables are written and
 * read back, then copied to a respawned player by a death Clone event. assertSameFields compares
 * the results field by field.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import standin.Host;

/** Player and world variables keep every field when saved, loaded and carried over death. */
class VariablesTest extends HostTest {
	static List<Field> fields(Object variables) {
		// getFields returns only public fields, inherited ones included; static fields are dropped
		// here.
		return Stream.of(variables.getClass().getFields()).filter(field -> !Modifier.isStatic(field.getModifiers())).toList();
	}

	/** Gives every field a value other than its default. */
	static <T> T filled(T variables) throws IllegalAccessException {
		for (Field field : fields(variables)) {
			if (field.getType() == String.class)
				field.set(variables, "v" + field.getName());
			else if (field.getType() == boolean.class)
				field.set(variables, true);
			else if (field.getType() == ItemStack.class)
				field.set(variables, new ItemStack(item(field.getName().toLowerCase()), 2));
		}
		return variables;
	}

	static void assertSameFields(Object expected, Object actual) throws IllegalAccessException {
		for (Field field : fields(expected)) {
			Object value = field.get(expected);
			if (value instanceof ItemStack stack)
				assertEquals(stack.m_41720_() + "x" + stack.m_41613_(), ((ItemStack) field.get(actual)).m_41720_() + "x" + ((ItemStack) field.get(actual)).m_41613_(), field.getName());
			else
				assertEquals(value, field.get(actual), field.getName());
		}
	}

	@Test
	void worldVariablesSaveAndLoadEveryField() throws IllegalAccessException {
		NastiasExtraFeaturesModVariables.MapVariables saved = filled(new NastiasExtraFeaturesModVariables.MapVariables());
		assertSameFields(saved, NastiasExtraFeaturesModVariables.MapVariables.load(saved.m_7176_(new CompoundTag())));
	}

	@Test
	void playerVariablesSaveAndCarryOverDeath() throws IllegalAccessException {
		NastiasExtraFeaturesModVariables.PlayerVariables saved = filled(vars(dev));
		NastiasExtraFeaturesModVariables.PlayerVariables loaded = new NastiasExtraFeaturesModVariables.PlayerVariables();
		loaded.readNBT(saved.writeNBT());
		assertSameFields(saved, loaded);
		ServerPlayer respawned = new ServerPlayer(Host.server, Host.server.m_129783_(), "Dev");
		// true marks the clone as a death, the case in which the variables must carry over.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dev, true));
		assertSameFields(saved, vars(respawned));
	}
}
