// Stand-in for Forge 47 (SimpleChannel): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message is written to a buffer and read back before its handler runs, as over a connection. */
public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Class<?>, Codec<?>> messages = new LinkedHashMap<>();

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ignores index, which Forge sends as the discriminator; registering a class again
		// replaces its codec.
		messages.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
	}

	/** The registered message classes, in order. */
	public Set<Class<?>> messageTypes() {
		return messages.keySet();
	}

	public <M> void sendToServer(M message) {
		deliver(message, (ServerPlayer) Minecraft.m_91087_().f_91074_.twin);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.reachesClient())
			deliver(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender) {
		Codec<M> codec = (Codec<M>) messages.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder().accept(message, buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The handler runs at once on the caller's thread, where Forge runs it from the network
		// thread.
		codec.handler().accept(codec.decoder().apply(buffer), () -> context);
	}
}
