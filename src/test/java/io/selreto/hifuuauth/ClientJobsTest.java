/*
 * Drives the mod through the example client, whose entry points run once for the whole class. A
 * lambda stands in for the server and records the bytes of each payload the client sends. Each
 * test joins, feeds token payloads from the server, then checks what reached the mod config and
 * what was sent. The config file outlives each test, while the recorded list is emptied after each
 * one.
 */
package io.selreto.hifuuauth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.GameClient;
import io.selreto.hifuuauth.config.Settings;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod started from its fabric.mod.json as the game starts it, with a server on the other end.
 */
class ClientJobsTest {
    /**
     * Bytes of each client-to-server payload in send order, emptied after each test so size checks
     * count only that test's sends.
     */
    static final List<byte[]> SENT = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // Deleted first so that tokens left by an earlier run cannot be sent on a first join.
        Files.deleteIfExists(HifuuAuthClient.MOD_CONFIG);
        // Installed before the mod starts, so every payload the client sends from then on is
        // captured.
        ClientPlayNetworking.server = (id, buf) -> {
            byte[] bytes = new byte[buf.readableBytes()];
            buf.method_52979(bytes);
            SENT.add(bytes);
        };
        GameClient.start();
    }

    @AfterEach
    void leave() {
        // Fires DISCONNECT even when a test already left, so each test begins outside any server.
        GameClient.disconnect();
        SENT.clear();
    }

    @Test
    void storesTheServersTokenAndSendsItBackOnTheNextJoin() {
        GameClient.join("play.example.net:25565");
        GameClient.sendFromServer(new byte[] {1, 2, 3});
        // Receiving a token sends nothing back; it is only stored.
        assertTrue(SENT.isEmpty());
        Settings saved = new Settings();
        saved.reload(HifuuAuthClient.MOD_CONFIG);
        // Bytes 1, 2, 3 are stored as Base64 "AQID" under a key in which the address's dots and
        // colon became dashes.
        assertEquals("AQID", saved.TOKENS.get("play-example-net-25565"));

        GameClient.disconnect();
        // Rejoining the same address sends the stored token back as its raw bytes.
        GameClient.join("play.example.net:25565");
        assertEquals(1, SENT.size());
        assertArrayEquals(new byte[] {1, 2, 3}, SENT.get(0));
    }

    @Test
    void anEmptyPayloadResendsTheStoredToken() {
        GameClient.join("resend.example.net");
        GameClient.sendFromServer(new byte[] {7});
        // The empty payload asks for the stored token, so the {7} received just before is sent,
        // once.
        GameClient.sendFromServer(new byte[0]);
        assertEquals(1, SENT.size());
        assertArrayEquals(new byte[] {7}, SENT.get(0));
    }

    @Test
    void nothingIsStoredOrSentOutsideAServer() {
        GameClient.join("left.example.net");
        GameClient.disconnect();
        // With no current server, the {9} token, Base64 "CQ==", must not be stored.
        GameClient.sendFromServer(new byte[] {9});
        assertFalse(Settings.IMP.TOKENS.containsValue("CQ=="));

        // Joining with no server info gives no key, so even an empty payload sends nothing.
        GameClient.join(null);
        GameClient.sendFromServer(new byte[0]);
        assertTrue(SENT.isEmpty());
    }

    @Test
    void theDataGeneratorCreatesOnePack() throws Exception {
        assertEquals(1, GameClient.datagen());
    }
}
