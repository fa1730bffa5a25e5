package io.selreto.hifuuauth.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HifuuauthClient implements ClientModInitializer {

	/**
	 * Left empty. Client setup happens in io.selreto.hifuuauth.HifuuAuthClient.
	 */
	@Override
	public void onInitializeClient() {
	}
}
