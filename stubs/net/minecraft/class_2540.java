// Stand-in for Minecraft 1.21, which no registry here serves: the packet buffer, backed by
// netty's ByteBuf as in the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf = Unpooled.buffer();

    public int readableBytes() {
        return buf.readableBytes();
    }

    public class_2540 method_52979(byte[] bytes) {
        buf.readBytes(bytes);
        return this;
    }

    public class_2540 method_52983(byte[] bytes) {
        buf.writeBytes(bytes);
        return this;
    }

    /**
     * Writes the string's UTF-8 length as a VarInt, seven bits a byte, then its UTF-8 bytes.
     */
    public class_2540 method_10814(String text) {
        // Unlike the game, no maximum length is checked.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        return method_52983(bytes);
    }
}
