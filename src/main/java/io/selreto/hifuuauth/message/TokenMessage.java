/*
 * Holds one token and acts on it for the current server. A non-empty token is stored under that
 * server's key and saved to disk. A null or empty token makes the client send back the token it
 * has stored. The buffer constructor and encode convert between raw bytes and the Base64 text kept
 * in Settings.
 */
package io.selreto.hifuuauth.message;

import io.selreto.hifuuauth.HifuuAuthClient;
import io.selreto.hifuuauth.client.ClientConnectionHandler;
import io.selreto.hifuuauth.config.Settings;
import io.selreto.hifuuauth.network.TokenPayload;
import io.selreto.hifuuauth.utils.DomainUtils;

import java.util.Base64;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;

@Environment(EnvType.CLIENT)
public class TokenMessage {
    private final String token;

    public TokenMessage(class_2540 buf) {
        // An empty buffer gives a null token, which apply answers with the stored token.
        if (buf.readableBytes() == 0) {
            token = null;
        } else {
            byte[] token = new byte[buf.readableBytes()];
            buf.method_52979(token);
            this.token = Base64.getEncoder().encodeToString(token);
        }
    }

    public TokenMessage(String token) {
        this.token = token;
    }

    public void encode(class_2540 buf) {
        if (token != null) {
            // The token must be valid Base64, or Base64 decode throws IllegalArgumentException. A
            // null token writes nothing.
            buf.method_52983(Base64.getDecoder().decode(token));
        }
    }

    public void apply() {
        String currentServerIp = ClientConnectionHandler.getCurrentServerAddress();
        if (currentServerIp != null) {
            String ip = DomainUtils.escapeIp(currentServerIp);
            if (this.token != null && !this.token.isEmpty()) {
                Settings.IMP.TOKENS.put(ip, this.token);
                // The file is saved at once, so a token received once is sent on later joins.
                Settings.IMP.save(HifuuAuthClient.MOD_CONFIG);
            } else {
                String token = Settings.IMP.TOKENS.get(ip);
                if (token != null)
                    ClientPlayNetworking.send(new TokenPayload(token));
            }
        }
    }
}
