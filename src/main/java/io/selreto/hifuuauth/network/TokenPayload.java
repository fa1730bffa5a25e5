/*
 * Network payload that holds a token as Base64 text in memory. encode writes the token as decoded
 * raw bytes, and decode reads the bytes back and Base64-encodes them.
 */
package io.selreto.hifuuauth.network;

import java.util.Base64;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record TokenPayload(String token) implements class_8710 {
    public static final class_8710.class_9154<TokenPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("limboauth", "mod/541f59e4256a337ea252bc482a009d46"));
    public static final class_9139<class_2540, TokenPayload> CODEC =
            class_9139.method_56438(
                    TokenPayload::encode,
                    TokenPayload::decode
            );

    public static void encode(TokenPayload payload, class_2540 buf) {
        if (payload.token != null && !payload.token.isEmpty()) {
            // The token must be valid Base64, or Base64 decode throws IllegalArgumentException.
            buf.method_52983(Base64.getDecoder().decode(payload.token));
        } else {
            buf.method_10814("");
        }
    }

    public static TokenPayload decode(class_2540 buf) {
        // All remaining bytes form the token; for example, 3 bytes become a 4-character Base64
        // string.
        if (buf.readableBytes() > 0) {
            byte[] bytes = new byte[buf.readableBytes()];
            buf.method_52979(bytes);
            return new TokenPayload(Base64.getEncoder().encodeToString(bytes));
        }
        // An empty buffer yields an empty string, not null, and TokenMessage.apply treats that as
        // a request for the stored token.
        return new TokenPayload("");
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
