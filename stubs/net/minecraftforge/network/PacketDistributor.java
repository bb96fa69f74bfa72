// Stand-in for Forge 47 (PacketDistributor): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraftforge.network;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

/** Where a message goes; here the one client, when it is the target. */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> input) {
		T target = input.get();
		// Delivers only if the target's twin is the local player, while Forge sends on that
		// player's connection.
		return new PacketTarget(() -> Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.twin == target);
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> Minecraft.m_91087_().f_91074_ != null);
	}

	public static class PacketTarget {
		private final BooleanSupplier reachesClient;

		PacketTarget(BooleanSupplier reachesClient) {
			this.reachesClient = reachesClient;
		}

		public boolean reachesClient() {
			return reachesClient.getAsBoolean();
		}
	}
}
