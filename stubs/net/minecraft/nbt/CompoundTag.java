// Stand-in for Minecraft's CompoundTag and the int (3), byte (1) and string (8) tags it holds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order here; Minecraft's compound uses a hash map, so its key order is
     * unspecified.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private record Value(int getId, Object value) implements Tag {
        public Tag m_6426_() {
            return this;
        }
    }

    /**
     * Only an exact id matches; Minecraft also lets id 99 match any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.getId() == type;
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public void m_128365_(String key, Tag value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.intValue() : 0;
    }

    public byte m_128445_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.byteValue() : 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public void putInt(String key, int value) {
        tags.put(key, new Value(3, value));
    }

    public void putByte(String key, byte value) {
        tags.put(key, new Value(1, value));
    }

    public void putString(String key, String value) {
        tags.put(key, new Value(8, value));
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
        return copy;
    }

    public int getId() {
        return 10;
    }
}
