/*
 * Client entry point that loads the saved per-server tokens, hooks join and disconnect events, and
 * listens for token payloads from the server. Settings are loaded before the handlers are
 * registered, so the first join can already send a stored token.
 */
package io.selreto.hifuuauth;

import io.selreto.hifuuauth.client.ClientConnectionHandler;
import io.selreto.hifuuauth.config.Settings;
import io.selreto.hifuuauth.message.TokenMessage;
import io.selreto.hifuuauth.network.TokenPayload;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class HifuuAuthClient implements ClientModInitializer {
    public static final String MOD_ID = "hifuuauth";
    public static final Path MOD_CONFIG = Paths.get("config", "hifuuauth.yml");

    @Override
    public void onInitializeClient() {
        Settings.IMP.reload(MOD_CONFIG);

        ClientConnectionHandler.initialize();

        ClientPlayNetworking.registerGlobalReceiver(TokenPayload.ID,
                (payload, context) -> {
                    // The received payload is handed to the client's executor, so
                    // TokenMessage.apply runs on the client thread when it updates the shared
                    // Settings map and writes the file.
                    context.client().execute(() -> {
                        TokenMessage message = new TokenMessage(payload.token());
                        message.apply();
                    });
                });
    }
}
