// Stand-in for Minecraft 1.20.1 (TagKey): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A tag; the host binds its members, as another mod's data would. */
public class TagKey<T> {
	private final Set<T> members = new HashSet<>();

	/**
	 * The location is dropped here, unlike Minecraft, which keeps it in the key.
	 */
	TagKey(ResourceLocation location) {
	}

	@SafeVarargs
	public final void bind(T... values) {
		members.addAll(Arrays.asList(values));
	}

	public boolean contains(T value) {
		return members.contains(value);
	}
}
