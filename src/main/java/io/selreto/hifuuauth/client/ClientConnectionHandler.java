/*
 * Records which server the client joined and sends that server's saved token when it joins.
 * TokenMessage reads the recorded address, so tokens it receives are filed under the same escaped
 * key. The address is cleared on disconnect.
 */
package io.selreto.hifuuauth.client;

import io.selreto.hifuuauth.config.Settings;
import io.selreto.hifuuauth.network.TokenPayload;
import io.selreto.hifuuauth.utils.DomainUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientConnectionHandler {
    /**
     * Null when no connection with a known address is active, and TokenMessage.apply does nothing
     * while it is null.
     */
    private static String currentServerAddress = null;

    public static void initialize() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            if (handler.method_45734() != null) {
                currentServerAddress = handler.method_45734().field_3761;
                String ip = DomainUtils.escapeIp(currentServerAddress);
                String token = Settings.IMP.TOKENS.get(ip);
                // Servers with no saved token, or an empty one, get nothing on join.
                if (token != null && !token.isEmpty()) {
                    ClientPlayNetworking.send(new TokenPayload(token));
                }
            }
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            currentServerAddress = null;
        });
    }

    public static String getCurrentServerAddress() {
        return currentServerAddress;
    }
}
