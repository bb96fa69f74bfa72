/*
 * Holds the mod's saved state and keeps clients in step with it. World-wide values live in
 * MapVariables, which is stored under DATA_NAME and mirrored on the client in a shared clientSide
 * copy that SavedDataSyncMessage overwrites. Per-player values live in PlayerVariables, attached
 * as a capability to every Player, saved with the entity and copied across clones. Clients receive
 * player values on login, respawn and dimension change, and map values on login. After any other
 * change, code must call syncData or syncPlayerVariables, or clients keep stale values.
 */
package net.mcreator.nastiasextrafeatures.network;

import java.util.function.Supplier;

import net.mcreator.nastiasextrafeatures.NastiasExtraFeaturesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NastiasExtraFeaturesModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages take the next channel ids, in the order of these two calls.
		NastiasExtraFeaturesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		NastiasExtraFeaturesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers PlayerVariables as a capability type; PLAYER_VARIABLES_CAPABILITY is the
		// handle obtained for it.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only where m_5776_ is false, the same level test syncData makes before sending.
			// If the player lacks the capability, a fresh default PlayerVariables is sent instead,
			// so the client gets empty strings and false flags.
			if (!event.getEntity().m_9236_().m_5776_()) {
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
				// Only the joining player receives the current world-wide values here.
				if (event.getEntity() instanceof ServerPlayer player)
					NastiasExtraFeaturesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Pushes the player's values again after a respawn, to that player alone.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capabilities are revived so they can be read, copied into the new
			// player through an NBT round trip, and then invalidated again. The copy runs on every
			// clone, so all player values carry over.
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			clone.readNBT(original.writeNBT());
			event.getOriginal().invalidateCaps();
		}
	}

	/**
	 * World-wide values: holder names as strings, stacks waiting to be handed out, and a transfer
	 * flag. They start as empty strings, default stacks and false until read or set.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "nastias_extra_features_mapvars";
		public String LadybugMiraculousHolder = "";
		public String CatMiraculousHolder = "";
		public String FoxMiraculousHolder = "";
		public String ButterflyMiraculousHolder = "";
		public String BeeMiraculousHolder = "";
		public String TurtleMiraculousHolder = "";
		public String PeacockMiraculousHolder = "";
		public String IamTheCulprit = "";
		public ItemStack miracleboxtobegiven = ItemStack.f_41583_;
		public ItemStack stafftobegiven = ItemStack.f_41583_;
		public ItemStack grimoirtobegiven = ItemStack.f_41583_;
		public boolean GuardianshipTransfered = false;

		/**
		 * Factory that get passes to the saved-data lookup for building from a stored tag: it
		 * creates a fresh instance and fills it with read.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Uses exactly the keys that m_7176_ writes, so adding a field means adding it to both
		 * methods.
		 */
		public void read(CompoundTag nbt) {
			LadybugMiraculousHolder = nbt.m_128461_("LadybugMiraculousHolder");
			CatMiraculousHolder = nbt.m_128461_("CatMiraculousHolder");
			FoxMiraculousHolder = nbt.m_128461_("FoxMiraculousHolder");
			ButterflyMiraculousHolder = nbt.m_128461_("ButterflyMiraculousHolder");
			BeeMiraculousHolder = nbt.m_128461_("BeeMiraculousHolder");
			TurtleMiraculousHolder = nbt.m_128461_("TurtleMiraculousHolder");
			PeacockMiraculousHolder = nbt.m_128461_("PeacockMiraculousHolder");
			IamTheCulprit = nbt.m_128461_("IamTheCulprit");
			miracleboxtobegiven = ItemStack.m_41712_(nbt.m_128469_("miracleboxtobegiven"));
			stafftobegiven = ItemStack.m_41712_(nbt.m_128469_("stafftobegiven"));
			grimoirtobegiven = ItemStack.m_41712_(nbt.m_128469_("grimoirtobegiven"));
			GuardianshipTransfered = nbt.m_128471_("GuardianshipTransfered");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("LadybugMiraculousHolder", LadybugMiraculousHolder);
			nbt.m_128359_("CatMiraculousHolder", CatMiraculousHolder);
			nbt.m_128359_("FoxMiraculousHolder", FoxMiraculousHolder);
			nbt.m_128359_("ButterflyMiraculousHolder", ButterflyMiraculousHolder);
			nbt.m_128359_("BeeMiraculousHolder", BeeMiraculousHolder);
			nbt.m_128359_("TurtleMiraculousHolder", TurtleMiraculousHolder);
			nbt.m_128359_("PeacockMiraculousHolder", PeacockMiraculousHolder);
			nbt.m_128359_("IamTheCulprit", IamTheCulprit);
			nbt.m_128365_("miracleboxtobegiven", miracleboxtobegiven.m_41739_(new CompoundTag()));
			nbt.m_128365_("stafftobegiven", stafftobegiven.m_41739_(new CompoundTag()));
			nbt.m_128365_("grimoirtobegiven", grimoirtobegiven.m_41739_(new CompoundTag()));
			nbt.m_128379_("GuardianshipTransfered", GuardianshipTransfered);
			return nbt;
		}

		/**
		 * Always calls m_77762_, even when nothing is sent. The broadcast to all players happens
		 * only for a Level whose m_5776_ is false.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				NastiasExtraFeaturesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Client mirror shared by every accessor that is not a ServerLevel. SavedDataSyncMessage
		 * replaces its contents, so local edits last only until the next sync.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * A ServerLevel resolves through its server to the instance stored under DATA_NAME,
		 * passing load and the constructor as the two ways to build it. Any other accessor gets
		 * clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level) {
				return _level.m_7654_().m_129783_().m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(MapVariables data) {
			// Serialises at construction, so the message carries the values as they were when it
			// was built, not when it is sent.
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Applied on the main thread into the shared client mirror, replacing every field that
			// read sets.
			context.enqueueWork(() -> MapVariables.clientSide.read(message.data));
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attaches to any Player, on whichever side the event fires; other entities get
			// nothing.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("nastias_extra_features", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * There is one lazy holder for the provider's whole life, so every lookup on this player
		 * returns the same PlayerVariables object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Answers only for this mod's capability and ignores side; any other capability gets
			// an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player values: an Akumatized flag and name, the gifter's name, a stored stack, and for
	 * each kind one Equipped flag and one Miraculous flag.
	 */
	public static class PlayerVariables {
		public String AkumatizedNamePlayer = "";
		public String YourGifter = "";
		public boolean Akumatized = false;
		public ItemStack buttercamo = ItemStack.f_41583_;
		public boolean LadybugEquipped = false;
		public boolean CatEquipped = false;
		public boolean ButterflyEquipped = false;
		public boolean FoxEquipped = false;
		public boolean TurtleEquipped = false;
		public boolean PeacockEquipped = false;
		public boolean BeeEquipped = false;
		public boolean LadybugMiraculous = false;
		public boolean CatMiraculous = false;
		public boolean ButterflyMiraculous = false;
		public boolean FoxMiraculous = false;
		public boolean TurtleMiraculous = false;
		public boolean PeacockMiraculous = false;
		public boolean BeeMiraculous = false;

		/**
		 * Sends only when the entity is a ServerPlayer, and only to that player; for any other
		 * entity this does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				NastiasExtraFeaturesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("AkumatizedNamePlayer", AkumatizedNamePlayer);
			nbt.m_128359_("YourGifter", YourGifter);
			nbt.m_128379_("Akumatized", Akumatized);
			nbt.m_128365_("buttercamo", buttercamo.m_41739_(new CompoundTag()));
			nbt.m_128379_("LadybugEquipped", LadybugEquipped);
			nbt.m_128379_("CatEquipped", CatEquipped);
			nbt.m_128379_("ButterflyEquipped", ButterflyEquipped);
			nbt.m_128379_("FoxEquipped", FoxEquipped);
			nbt.m_128379_("TurtleEquipped", TurtleEquipped);
			nbt.m_128379_("PeacockEquipped", PeacockEquipped);
			nbt.m_128379_("BeeEquipped", BeeEquipped);
			nbt.m_128379_("LadybugMiraculous", LadybugMiraculous);
			nbt.m_128379_("CatMiraculous", CatMiraculous);
			nbt.m_128379_("ButterflyMiraculous", ButterflyMiraculous);
			nbt.m_128379_("FoxMiraculous", FoxMiraculous);
			nbt.m_128379_("TurtleMiraculous", TurtleMiraculous);
			nbt.m_128379_("PeacockMiraculous", PeacockMiraculous);
			nbt.m_128379_("BeeMiraculous", BeeMiraculous);
			return nbt;
		}

		/**
		 * Casts straight to CompoundTag, so it expects the tag that writeNBT produces, with the
		 * same key names.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			AkumatizedNamePlayer = nbt.m_128461_("AkumatizedNamePlayer");
			YourGifter = nbt.m_128461_("YourGifter");
			Akumatized = nbt.m_128471_("Akumatized");
			buttercamo = ItemStack.m_41712_(nbt.m_128469_("buttercamo"));
			LadybugEquipped = nbt.m_128471_("LadybugEquipped");
			CatEquipped = nbt.m_128471_("CatEquipped");
			ButterflyEquipped = nbt.m_128471_("ButterflyEquipped");
			FoxEquipped = nbt.m_128471_("FoxEquipped");
			TurtleEquipped = nbt.m_128471_("TurtleEquipped");
			PeacockEquipped = nbt.m_128471_("PeacockEquipped");
			BeeEquipped = nbt.m_128471_("BeeEquipped");
			LadybugMiraculous = nbt.m_128471_("LadybugMiraculous");
			CatMiraculous = nbt.m_128471_("CatMiraculous");
			ButterflyMiraculous = nbt.m_128471_("ButterflyMiraculous");
			FoxMiraculous = nbt.m_128471_("FoxMiraculous");
			TurtleMiraculous = nbt.m_128471_("TurtleMiraculous");
			PeacockMiraculous = nbt.m_128471_("PeacockMiraculous");
			BeeMiraculous = nbt.m_128471_("BeeMiraculous");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decoding builds a fresh PlayerVariables from the tag, separate from any player.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps a reference to the given object rather than a copy; buffer reads its values
			// through writeNBT when it encodes.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// On the main thread, copies the received values into the capability of the player
			// held by the client's Minecraft instance, through an NBT round trip so that player
			// does not share the message's object. If the capability is missing, the values go
			// into a default instance that is discarded.
			context.enqueueWork(() -> ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).readNBT(message.data.writeNBT()));
			context.setPacketHandled(true);
		}
	}
}
