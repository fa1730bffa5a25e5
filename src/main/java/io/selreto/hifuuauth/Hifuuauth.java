/*
 * Common entry point that registers the TokenPayload codec under one ID for both directions, so
 * the client can both receive and send it.
 */
package io.selreto.hifuuauth;

import io.selreto.hifuuauth.network.TokenPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class Hifuuauth implements ModInitializer {
	public static final String MOD_ID = "hifuuauth";

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(TokenPayload.ID, TokenPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TokenPayload.ID, TokenPayload.CODEC);
	}
}
