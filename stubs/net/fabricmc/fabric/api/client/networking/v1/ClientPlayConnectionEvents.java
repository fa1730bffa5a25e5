// Stand-in for Fabric API, which no registry here serves: the events that the host fires when the
// client joins a server and when it leaves.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.NetworkHandler;

public class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    public interface Join {
        void onJoin(NetworkHandler handler, PacketSender sender, Executor client);
    }

    public interface Disconnect {
        void onDisconnect(NetworkHandler handler, Executor client);
    }
}
