// Stand-in for Fabric API, which no registry here serves: sends payloads to the connection's other
// end and hands the server's payloads to their receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    /**
     * The connection's other end, set by the host: it gets each payload's id and encoded bytes.
     */
    public static BiConsumer<class_8710.class_9154<?>, class_2540> server;
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * This stub sends even when no server is joined; Fabric API throws then.
     */
    public static void send(class_8710 payload) {
        class_2540 buf = new class_2540();
        PayloadTypeRegistry.playC2S().codec(payload.method_56479()).encode(buf, payload);
        server.accept(payload.method_56479(), buf);
    }

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id, handler);
    }

    /**
     * The host's side: a payload from the server is decoded with the codec registered for its id
     * in playS2C() and given to the receiver registered for that id.
     */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710.class_9154<?> id, class_2540 buf, Executor client) {
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(payload, new Context(client));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(Executor client) {
    }
}
