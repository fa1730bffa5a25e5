// Stand-in for the game client and Fabric Loader, which no registry here serves, and for a server:
// the example that starts the mod from its fabric.mod.json and plays the game's part.
package example;

import io.selreto.hifuuauth.HifuuAuthClient;
import io.selreto.hifuuauth.network.TokenPayload;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.NetworkHandler;
import net.minecraft.ServerInfo;
import net.minecraft.class_2540;

import org.yaml.snakeyaml.Yaml;

public class GameClient {
    private static NetworkHandler handler;

    /**
     * Creates the entry points that fabric.mod.json names under the key.
     */
    @SuppressWarnings("unchecked")
    static List<Object> entrypoints(String key) throws Exception {
        Map<String, Object> mod;
        try (InputStream in = GameClient.class.getResourceAsStream("/fabric.mod.json")) {
            mod = new Yaml().load(in);
        }
        List<Object> created = new ArrayList<>();
        // Entries are read only as class names made by their no-argument constructors; Fabric
        // Loader also accepts objects with an adapter and a value, and Class::member references,
        // which fail here.
        for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).getOrDefault(key, List.of())) {
            created.add(Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    /**
     * Calls every main entry point, then every client one, as the game does.
     */
    public static void start() throws Exception {
        for (Object main : entrypoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        for (Object client : entrypoints("client")) {
            ((ClientModInitializer) client).onInitializeClient();
        }
    }

    public static int datagen() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        return generator.packs;
    }

    /**
     * Fires JOIN for the address, or with no server info when it is null.
     */
    public static void join(String address) {
        handler = new NetworkHandler(address == null ? null : new ServerInfo(address));
        ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onJoin(handler, new PacketSender() {
        }, Runnable::run));
    }

    public static void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onDisconnect(handler, Runnable::run));
    }

    /**
     * The server sends these raw bytes to the client in a TokenPayload.
     */
    public static void sendFromServer(byte[] token) {
        class_2540 buf = new class_2540();
        buf.method_52983(token);
        ClientPlayNetworking.receive(TokenPayload.ID, buf, Runnable::run);
    }

    /**
     * Arguments: a server address and, if given, the token that the server sends; or "datagen".
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 1 && args[0].equals("datagen")) {
            System.out.println("packs created: " + datagen());
            return;
        }
        start();
        ClientPlayNetworking.server = (id, buf) -> {
            byte[] token = new byte[buf.readableBytes()];
            buf.method_52979(token);
            System.out.println("server got token: " + new String(token, StandardCharsets.UTF_8));
        };
        join(args[0]);
        if (args.length > 1) {
            sendFromServer(args[1].getBytes(StandardCharsets.UTF_8));
        }
        disconnect();
        System.out.print(Files.readString(HifuuAuthClient.MOD_CONFIG));
    }
}
