// Stand-in for Minecraft 1.20.1 (CompoundTag): a plain replacement so the mod builds and runs here; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Named strings, booleans, ints and nested compounds, with a binary form for the network buffer. */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public Tag m_128365_(String key, Tag value) {
		return (Tag) values.put(key, value);
	}

	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	public Set<String> m_128431_() {
		return values.keySet();
	}

	public void m_6434_(DataOutput out) throws IOException {
		// Writes an entry count first and no closing end tag, unlike real NBT, so only read here
		// can parse the result.
		out.writeInt(values.size());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			out.writeUTF(entry.getKey());
			if (entry.getValue() instanceof String value) {
				out.writeByte(8);
				out.writeUTF(value);
			} else if (entry.getValue() instanceof Boolean value) {
				out.writeByte(1);
				out.writeBoolean(value);
			} else if (entry.getValue() instanceof Integer value) {
				out.writeByte(3);
				out.writeInt(value);
			} else {
				out.writeByte(10);
				((CompoundTag) entry.getValue()).m_6434_(out);
			}
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int size = in.readInt(); size > 0; size--) {
			String key = in.readUTF();
			switch (in.readByte()) {
				case 8 -> tag.values.put(key, in.readUTF());
				case 1 -> tag.values.put(key, in.readBoolean());
				case 3 -> tag.values.put(key, in.readInt());
				// Any unrecognised type byte is read as a nested compound.
				default -> tag.values.put(key, read(in));
			}
		}
		return tag;
	}
}
