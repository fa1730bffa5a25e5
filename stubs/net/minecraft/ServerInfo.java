// Stand-in for Minecraft 1.21, which no registry here serves: the info of the server joined.
package net.minecraft;

public class ServerInfo {
    public final String field_3761;

    public ServerInfo(String address) {
        this.field_3761 = address;
    }
}
