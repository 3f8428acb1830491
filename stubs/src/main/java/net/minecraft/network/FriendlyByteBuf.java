// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a packet buffer over a netty ByteBuf.
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private static final int DEFAULT_MAX_STRING = 32767;
    private static final int TAG_NONE = 0, TAG_COMPOUND = 10;

    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

    public static FriendlyByteBuf wrap(byte[] bytes) { return new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)); }

    // The readable bytes, without consuming them.
    public byte[] toByteArray() {
        byte[] out = new byte[buf.readableBytes()];
        buf.getBytes(buf.readerIndex(), out);
        return out;
    }

    public FriendlyByteBuf writeInt(int v) { buf.writeInt(v); return this; }

    public int readInt() { return buf.readInt(); }

    public FriendlyByteBuf writeBoolean(boolean v) { buf.writeBoolean(v); return this; }

    public boolean readBoolean() { return buf.readBoolean(); }

    public FriendlyByteBuf writeDouble(double v) { buf.writeDouble(v); return this; }

    public double readDouble() { return buf.readDouble(); }

    // Var-int: 7 bits a byte, low bits first, high bit set while more follow.
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            buf.writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        buf.writeByte(v);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int i = 0; i < 5; i++) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, DEFAULT_MAX_STRING); }

    public FriendlyByteBuf m_130072_(String s, int max) {
        if (s.length() > max)
            throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + max + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > max * 3)
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + max * 3 + ")");
        m_130130_(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int max) {
        int len = m_130242_();
        if (len > max * 3)
            throw new IllegalStateException("The received encoded string is longer than allowed (" + len + " > " + max * 3 + ")");
        if (len < 0) throw new IllegalStateException("The received encoded string length is less than zero");
        if (len > buf.readableBytes()) throw new IllegalStateException("Not enough bytes for a string of " + len + " bytes");
        String s = buf.toString(buf.readerIndex(), len, StandardCharsets.UTF_8);
        buf.skipBytes(len);
        if (s.length() > max)
            throw new IllegalStateException("The received string is longer than allowed (" + s.length() + " > " + max + ")");
        return s;
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) {
            buf.writeByte(TAG_NONE);
            return this;
        }
        buf.writeByte(TAG_COMPOUND);
        try {
            tag.write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public CompoundTag m_130260_() {
        int type = buf.readByte();
        if (type == TAG_NONE) return null;
        if (type != TAG_COMPOUND) throw new IllegalStateException("Expected a compound tag, got type " + type);
        try {
            // Only the depth check in CompoundTag limits the tag here, while the game caps a
            // received tag at 2097152 bytes.
            return CompoundTag.read(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new IllegalStateException("Bad compound tag", e);
        }
    }

    // A stack: present flag, then item id, count and tag.
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            buf.writeBoolean(false);
            return this;
        }
        buf.writeBoolean(true);
        // The item is written as its text id and the count as a var-int, while the game's buffer
        // writes the item's numeric registry id and the count as one byte, so the two byte layouts
        // do not match.
        m_130070_(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())));
        m_130130_(stack.m_41613_());
        m_130079_(stack.m_41783_());
        return this;
    }

    public ItemStack m_130267_() {
        if (!buf.readBoolean()) return ItemStack.f_41583_;
        ResourceLocation id = ResourceLocation.m_135820_(m_130136_(DEFAULT_MAX_STRING));
        int count = m_130242_();
        CompoundTag tag = m_130260_();
        Item item = id == null ? null : BuiltInRegistries.f_257033_.get(id);
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item, count);
        stack.setTag(tag);
        return stack;
    }
}
