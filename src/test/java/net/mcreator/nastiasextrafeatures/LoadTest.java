/*
 * Checks what loading the mod registers, and that every translation key used in code or by a
 * registered item or enchantment has an English entry. The first test counts seven items in the
 * mod's namespace, three model roots and five packet types. It looks up ids exactly as spelled,
 * such as charged_turtle_miaculous. The second test scans the sources for gui. and key. strings,
 * and the registries for item and enchantment ids.
 */
package net.mcreator.nastiasextrafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.nastiasextrafeatures.init.NastiasExtraFeaturesModKeyMappings;
import net.mcreator.nastiasextrafeatures.network.NastiasExtraFeaturesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest extends HostTest {
	@Test
	void loadingRegistersTheModsContent() {
		assertEquals(7, ForgeRegistries.ITEMS.getKeys().stream().filter(key -> key.m_135827_().equals(NastiasExtraFeaturesMod.MODID)).count());
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastias_extra_features:charged_turtle_miaculous")));
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("nastias_extra_features:permanent")));
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("nastias_extra_features:temporary")));
		assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("nastias_extra_features:akumatized")));
		assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("nastias_extra_features:giving_ownership")));
		assertTrue(Minecraft.m_91087_().keyMappings.contains(NastiasExtraFeaturesModKeyMappings.ACTION_3));
		assertEquals("key.categories.extra", NastiasExtraFeaturesModKeyMappings.ACTION_3.m_90861_());
		assertEquals(3, Minecraft.m_91087_().m_167973_().roots.size());
		assertEquals(5, NastiasExtraFeaturesMod.PACKET_HANDLER.messageTypes().size());
		assertTrue(NastiasExtraFeaturesModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		assertNotNull(vars(dev));
		assertNotNull(vars(Minecraft.m_91087_().f_91074_));
	}

	@Test
	void everyTranslationKeyHasAnEnglishName() throws IOException {
		String lang = new String(LoadTest.class.getResourceAsStream("/assets/nastias_extra_features/lang/en_us.json").readAllBytes());
		// Matches any quoted string that starts with gui. or key. and contains only lowercase
		// letters, digits, dots and underscores, so a key built at run time is never seen.
		Pattern key = Pattern.compile("\"((?:gui|key)\\.[a-z0-9_.]+)\"");
		// The path is relative, so the test must run with the project root as its working
		// directory.
		try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
			for (Path source : sources.filter(Files::isRegularFile).toList()) {
				Matcher matcher = key.matcher(Files.readString(source));
				while (matcher.find())
					assertTrue(lang.contains("\"" + matcher.group(1) + "\":"), matcher.group(1) + " in " + source);
			}
		}
		for (String kind : List.of("item", "enchantment")) {
			for (ResourceLocation id : kind.equals("item") ? ForgeRegistries.ITEMS.getKeys() : ForgeRegistries.ENCHANTMENTS.getKeys()) {
				if (id.m_135827_().equals(NastiasExtraFeaturesMod.MODID))
					assertTrue(lang.contains("\"" + kind + "." + id.m_135827_() + "." + id.m_135815_() + "\":"), id.toString());
			}
		}
	}
}
