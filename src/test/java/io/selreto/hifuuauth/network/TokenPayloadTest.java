/*
 * Checks the wire form of token payloads. TokenPayload.CODEC turns the Base64 token into its raw
 * bytes and back, and it writes an empty token as a zero-length string. TokenMessage copies a
 * buffer's bytes unchanged.
 */
package io.selreto.hifuuauth.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.selreto.hifuuauth.message.TokenMessage;

import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class TokenPayloadTest {
    /**
     * The bytes whose Base64 form is "AQID".
     */
    static final byte[] RAW = {1, 2, 3};

    static byte[] bytes(class_2540 buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        return bytes;
    }

    static class_2540 buffer(byte[] bytes) {
        return new class_2540().method_52983(bytes);
    }

    @Test
    void theCodecWritesTheRawBytesOfTheBase64Token() {
        class_2540 buf = new class_2540();
        TokenPayload.CODEC.encode(buf, new TokenPayload("AQID"));
        assertArrayEquals(RAW, bytes(buf));
        assertEquals("AQID", TokenPayload.CODEC.decode(buffer(RAW)).token());
    }

    @Test
    void anEmptyTokenIsWrittenAsAnEmptyStringAndNoBytesReadAsAnEmptyToken() {
        class_2540 buf = new class_2540();
        TokenPayload.CODEC.encode(buf, new TokenPayload(""));
        // A single zero byte, which is the VarInt length 0 with no string bytes after it.
        assertArrayEquals(new byte[] {0}, bytes(buf));
        // A buffer with no bytes at all decodes to the empty token.
        assertEquals("", TokenPayload.CODEC.decode(buffer(new byte[0])).token());
    }

    @Test
    void aTokenMessageReadsAndWritesTheRawBytes() {
        class_2540 out = new class_2540();
        new TokenMessage(buffer(RAW)).encode(out);
        assertArrayEquals(RAW, bytes(out));

        new TokenMessage(buffer(new byte[0])).encode(out);
        // bytes() already drained out, so zero here means encoding an empty message added nothing.
        assertEquals(0, out.readableBytes());
    }
}
