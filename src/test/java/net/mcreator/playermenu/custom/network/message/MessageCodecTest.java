/*
 * Checks every network message codec by reflection. Each sample is encoded with its class's static
 * encode, decoded with its static decode and compared field by field. The set of sampled classes
 * must then equal the set of package classes that have instance fields. A second test sends
 * strings one character over each limit, both through encode and through hand-built buffers for
 * decode, and expects both paths to throw. The samples sit at edges such as level 32767, negative
 * slots and y, and strings exactly at their limit.
 */
package net.mcreator.playermenu.custom.network.message;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class MessageCodecTest {
    static FriendlyByteBuf buf() {
        return new FriendlyByteBuf(Unpooled.buffer());
    }

    static FriendlyByteBuf encode(Object m) throws Exception {
        FriendlyByteBuf buf = buf();
        // Invokes the public static encode(message, buf) of the message's own class. A message
        // without that exact signature fails with NoSuchMethodException.
        m.getClass().getMethod("encode", m.getClass(), FriendlyByteBuf.class).invoke(null, m, buf);
        return buf;
    }

    static Object roundTrip(Object m) throws Exception {
        Class<?> c = m.getClass();
        FriendlyByteBuf buf = encode(m);
        Object back = c.getMethod("decode", FriendlyByteBuf.class).invoke(null, buf);
        // Expects nothing to be left after decode, so a decoder that reads fewer bytes than encode
        // wrote fails here.
        assertEquals(0, buf.toByteArray().length, c.getSimpleName() + " left bytes");
        return back;
    }

    static boolean hasFields(Class<?> c) {
        // Only instance fields count, so a message carrying no data is not required in the sample
        // list.
        return Arrays.stream(c.getDeclaredFields()).anyMatch(f -> !Modifier.isStatic(f.getModifiers()));
    }

    @Test
    void everyMessageWithFieldsDecodesWhatItEncodes() throws Exception {
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        pick.m_41721_(5);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("p3", new CompoundTag());
        tag.m_128469_("p3").m_128359_("name", "Casa");
        // 64 copies of ç pass even though they take 128 bytes in UTF-8, while 65 single-byte x
        // characters fail below, so the name limit counts characters. TpToPlayerMessage appears
        // twice to cover both its UUID form and its name form.
        List<Object> msgs = List.of(new ClearPointMessage(300), new EnchantHandMessage("minecraft:sharpness", 32767),
                new GiveEnchantedBookMessage("minecraft:mending", 1, 64), new GiveItemByIdMessage("minecraft:diamond", 130),
                new GiveItemStackMessage(pick, 7), new SetPointMessage(12, "ç".repeat(64)), new SetTimeMessage(2),
                new SyncGodmodeMessage(true), new SyncPointsMessage(tag), new TimeCycleMessage(true),
                new TpCoordsMessage("d".repeat(120), 1.5, -64.25, 3e7), new TpDimSpawnMessage("e".repeat(120)),
                new TpPointMessage(-1), new TpRandomMessage(50000), new TpToPlayerMessage(new UUID(1, 2)),
                new TpToPlayerMessage("n".repeat(64)), new WeatherCycleMessage(true), new WeatherMessage(1));
        TreeSet<String> covered = new TreeSet<>(), withFields = new TreeSet<>();
        for (Object m : msgs) {
            Object back = roundTrip(m);
            covered.add(m.getClass().getSimpleName());
            for (Field f : m.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (!Modifier.isStatic(f.getModifiers()))
                    assertEquals(String.valueOf(f.get(m)), String.valueOf(f.get(back)), m.getClass().getSimpleName() + "." + f.getName());
            }
        }
        // Lists the compiled classes in the directory of SetPointMessage. Names containing $ are
        // nested or anonymous classes and are skipped.
        File dir = new File(SetPointMessage.class.getResource("SetPointMessage.class").toURI()).getParentFile();
        for (String n : Objects.requireNonNull(dir.list()))
            if (!n.contains("$") && hasFields(Class.forName(getClass().getPackageName() + "." + n.replace(".class", ""))))
                withFields.add(n.replace(".class", ""));
        // TreeSets keep both name sets sorted, so a failure shows which message with fields has no
        // sample.
        assertEquals(withFields, covered);
    }

    @Test
    void stringsOverTheirLimitAreRefusedBothWays() {
        // The limits probed are 64 characters for point and player names and 120 for dimension
        // ids.
        String x65 = "x".repeat(65), x121 = "x".repeat(121);
        for (Object m : List.of(new SetPointMessage(1, x65), new TpDimSpawnMessage(x121),
                new TpCoordsMessage(x121, 0, 0, 0), new TpToPlayerMessage(x65)))
            assertThrows(Exception.class, () -> encode(m), m.getClass().getSimpleName());
        // Each buffer is written in the order the decoder reads it: slot then name, the dimension
        // then three doubles, and a false flag before a player name.
        assertThrows(Exception.class, () -> SetPointMessage.decode(buf().m_130130_(1).m_130070_(x65)));
        assertThrows(Exception.class, () -> TpDimSpawnMessage.decode(buf().m_130070_(x121)));
        assertThrows(Exception.class, () -> TpCoordsMessage.decode(buf().m_130070_(x121).writeDouble(0).writeDouble(0).writeDouble(0)));
        assertThrows(Exception.class, () -> TpToPlayerMessage.decode(buf().writeBoolean(false).m_130070_(x65)));
    }
}
