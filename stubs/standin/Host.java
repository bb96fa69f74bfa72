// Stand-in host for Minecraft 1.20.1 and Forge 47 (Host): loads the mod as Forge would and runs a world, a client and players for it; not the real launcher.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.lwjgl.glfw.GLFW;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	private static String modId;
	private static Class<?> modClass;
	/** The running integrated server; a new one for each world. */
	public static MinecraftServer server;

	/** Loads the mod once per JVM: finds it through mods.toml, registers its subscribers, builds it and fires the load events. */
	public static synchronized String boot() throws Exception {
		if (modId != null)
			return modId;
		URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
		String id;
		try (InputStream in = toml.openStream()) {
			// Only the first modId in mods.toml is loaded, where Forge loads every [[mods]] entry.
			Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			matcher.find();
			id = matcher.group(1);
		}
		List<Class<?>> classes = classesBeside(toml);
		modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + id));
		String modPackage = modClass.getPackageName() + ".";
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> subscriber : classes) {
			Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// Subscribers are picked by package prefix and modid, and the Dist in the annotation
			// is ignored, so client-only subscribers register too, while Forge skips subscribers
			// meant for the other side.
			if (annotation != null && subscriber.getName().startsWith(modPackage) && (annotation.modid().isEmpty() || annotation.modid().equals(id)))
				(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		modClass.getDeclaredConstructor().newInstance();
		// Each event fires once, in this order, on this thread, while Forge fires RegisterEvent
		// once per registry and runs setup events in parallel across mods.
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new FMLClientSetupEvent());
		modId = id;
		return id;
	}

	private static List<Class<?>> classesBeside(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
		Path root = Paths.get(toml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
				classes.add(Class.forName(name, false, Host.class.getClassLoader()));
			}
		}
		return classes;
	}

	/** Starts a fresh integrated server and an empty client. */
	public static MinecraftServer newWorld() {
		server = new MinecraftServer();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91074_ = null;
		minecraft.f_91080_ = null;
		minecraft.f_91073_ = new ClientLevel();
		return server;
	}

	/** Logs a player in; the first one is also the client's player. */
	public static ServerPlayer login(String name) {
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
		server.m_6846_().m_11314_().add(player);
		server.m_129783_().players.add(player);
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null) {
			LocalPlayer client = new LocalPlayer(minecraft.f_91073_, name);
			client.twin = player;
			player.twin = client;
			minecraft.f_91074_ = client;
			minecraft.f_91073_.players.add(client);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** Another mod's item, registered under its id. */
	public static Item item(String id) {
		ResourceLocation key = new ResourceLocation(id);
		if (ForgeRegistries.ITEMS.getValue(key) == null)
			ForgeRegistries.ITEMS.register(key, new Item(new Item.Properties()));
		return ForgeRegistries.ITEMS.getValue(key);
	}

	/** Binds items to an item tag, as another mod's data would. */
	public static void tag(String id, Item... items) {
		ItemTags.create(new ResourceLocation(id)).bind(items);
	}

	/** Another mod's advancement, loaded on the server. */
	public static Advancement advancement(String id) {
		// Unknown ids create an advancement on demand, while Minecraft's server has only those
		// loaded from data.
		return server.m_129889_().advancements.computeIfAbsent(new ResourceLocation(id), Advancement::new);
	}

	/** Marks an advancement done for a player, as earning it would. */
	public static void grant(ServerPlayer player, String id) {
		player.m_8960_().m_135988_(advancement(id), "done");
	}

	/** Presses and releases a key on the client. */
	public static void press(int key) {
		KeyMapping.m_90835_(key, true);
		KeyMapping.m_90835_(key, false);
	}

	/** Runs server ticks (ticking every player's inventory) and client ticks. */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (ServerPlayer player : new ArrayList<>(server.m_6846_().m_11314_())) {
				Inventory inventory = player.m_150109_();
				for (int slot = 0; slot < inventory.m_6643_(); slot++) {
					ItemStack stack = inventory.m_8020_(slot);
					if (!stack.m_41619_())
						stack.m_41720_().m_6883_(stack, player.m_9236_(), player, slot, slot == inventory.f_35977_);
				}
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			// Only the open screen ticks on the client; the client level and player are not ticked
			// as in Minecraft.
			if (Minecraft.m_91087_().f_91080_ != null)
				Minecraft.m_91087_().f_91080_.m_86600_();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
	}

	/** Loads the mod, logs one guardian in with a miraculous, presses Action 3 and prints what happened. */
	public static void main(String[] args) throws Exception {
		String id = boot();
		newWorld();
		Item miraculous = item("nastyas_miracle_stones_mod:ladybug_miraculous");
		tag("forge:all_miraculouses", miraculous);
		ServerPlayer player = login("Dev");
		grant(player, "nastyas_miracle_stones_mod:becomea_guardian");
		player.m_150109_().m_36054_(new ItemStack(miraculous));
		press(GLFW.GLFW_KEY_I);
		tick(1);
		System.out.println("Mod: " + id);
		System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals(id)).toList());
		System.out.println("Enchantments: " + ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(k -> k.m_135827_().equals(id)).toList());
		System.out.println("Menus: " + ForgeRegistries.MENU_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(id)).toList());
		Minecraft.m_91087_().keyMappings.forEach(k -> System.out.println("Key mapping: " + k.m_90860_() + " (" + k.m_90861_() + ")"));
		System.out.println("Model layers: " + Minecraft.m_91087_().m_167973_().roots.keySet());
		System.out.println("Network messages: " + messageNames());
		player.chat.forEach(line -> System.out.println("Chat: " + line));
		player.actionBar.forEach(line -> System.out.println("Action bar: " + line));
		server.m_6846_().broadcasts.forEach(line -> System.out.println("Broadcast: " + line));
	}

	/** The messages registered on the mod class's channel. */
	private static List<String> messageNames() throws IllegalAccessException {
		for (Field field : modClass.getDeclaredFields()) {
			if (field.getType() == SimpleChannel.class)
				return ((SimpleChannel) field.get(null)).messageTypes().stream().map(Class::getSimpleName).toList();
		}
		return List.of();
	}
}
