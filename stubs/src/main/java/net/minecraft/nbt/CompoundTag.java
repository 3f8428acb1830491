// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a named-value compound tag (no lists).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CompoundTag {
    private static final Pattern BARE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private static final int MAX_DEPTH = 512;
    // Binary type ids.
    private static final int END = 0, BYTE = 1, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, COMPOUND = 10;

    // Values: Byte (booleans), Integer, Long, Float, Double, String, CompoundTag.
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }

    public boolean m_128471_(String key) { return values.get(key) instanceof Byte b && b != 0; }

    public void m_128359_(String key, String v) { values.put(key, v); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void m_128347_(String key, double v) { values.put(key, v); }

    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0.0; }

    public void m_128350_(String key, float v) { values.put(key, v); }

    public float m_128457_(String key) { return values.get(key) instanceof Float f ? f : 0f; }

    public void m_128356_(String key, long v) { values.put(key, v); }

    public long m_128454_(String key) { return values.get(key) instanceof Long l ? l : 0L; }

    public void putInt(String key, int v) { values.put(key, v); }

    /**
     * Only a value stored as an int counts here, and the other typed getters work the same way;
     * the game's CompoundTag reads any stored number, so a byte or long under the key gives its
     * value there but 0 here.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void m_128365_(String key, CompoundTag v) { values.put(key, v); }

    // The stored compound, or a new empty one (not stored) when absent.
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128473_(String key) { values.remove(key); }

    public Set<String> keys() { return Collections.unmodifiableSet(values.keySet()); }

    public int size() { return values.size(); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return c;
    }

    // Binary body: (type, key, payload)* then END.
    public void write(DataOutput out) throws IOException {
        // Entries are written in insertion order, while the game's CompoundTag keeps a hash map,
        // so its order can differ.
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            out.writeByte(typeOf(v));
            out.writeUTF(e.getKey());
            if (v instanceof Byte b) out.writeByte(b);
            else if (v instanceof Integer i) out.writeInt(i);
            else if (v instanceof Long l) out.writeLong(l);
            else if (v instanceof Float f) out.writeFloat(f);
            else if (v instanceof Double d) out.writeDouble(d);
            else if (v instanceof String s) out.writeUTF(s);
            else ((CompoundTag) v).write(out);
        }
        out.writeByte(END);
    }

    public static CompoundTag read(DataInput in) throws IOException { return read(in, 0); }

    private static CompoundTag read(DataInput in, int depth) throws IOException {
        if (depth > MAX_DEPTH) throw new IOException("Compound tag nested too deep");
        CompoundTag c = new CompoundTag();
        for (int type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            Object v = switch (type) {
                case BYTE -> in.readByte();
                case INT -> in.readInt();
                case LONG -> in.readLong();
                case FLOAT -> in.readFloat();
                case DOUBLE -> in.readDouble();
                case STRING -> in.readUTF();
                case COMPOUND -> read(in, depth + 1);
                // Short, byte-array, list, int-array and long-array tags end in this error here,
                // while the game reads them.
                default -> throw new IOException("Unknown tag type " + type);
            };
            c.values.put(key, v);
        }
        return c;
    }

    private static int typeOf(Object v) {
        if (v instanceof Byte) return BYTE;
        if (v instanceof Integer) return INT;
        if (v instanceof Long) return LONG;
        if (v instanceof Float) return FLOAT;
        if (v instanceof Double) return DOUBLE;
        if (v instanceof String) return STRING;
        return COMPOUND;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && values.equals(t.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    // SNBT-like text in insertion order, e.g. {a:1b,b:"x",c:{d:2.5d}}.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(BARE_KEY.matcher(k).matches() ? k : quote(k)).append(':');
            Object v = e.getValue();
            if (v instanceof Byte b) sb.append(b).append('b');
            else if (v instanceof Long l) sb.append(l).append('L');
            else if (v instanceof Float f) sb.append(f).append('f');
            else if (v instanceof Double d) sb.append(d).append('d');
            else if (v instanceof String s) sb.append(quote(s));
            else sb.append(v);
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
