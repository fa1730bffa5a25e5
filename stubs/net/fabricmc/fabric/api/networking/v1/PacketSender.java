// Stand-in for Fabric API, which no registry here serves: the type of the sender that JOIN hands on.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
