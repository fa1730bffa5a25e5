// Stand-in for Minecraft 1.21, which no registry here serves: the client's network handler, whose
// method_45734() is the server info, or null when there is none.
package net.minecraft;

public record NetworkHandler(ServerInfo method_45734) {
}
