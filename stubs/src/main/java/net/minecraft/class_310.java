// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310), joined to its integrated server: its
// player, and the game loop, which reads standard input (a letter presses that key, a /command is sent) and ticks.
package net.minecraft;

import java.io.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public class_1657 field_1724;

    public class_310(MinecraftServer server, String playerName) {
        instance = this;
        this.server = server;
        this.field_1724 = new class_1657(new class_1937(true), playerName);
    }

    public static class_310 method_1551() { return instance; }

    public void method_1514() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            line = line.trim();
            if (line.length() == 1) {
                class_304.method_1420(Character.toUpperCase(line.charAt(0)));
            } else if (line.startsWith("/")) {
                class_3222 player = server.method_3760().method_14566(field_1724.name);
                server.execute(player.method_5671(), line);
            }
            method_1574();
        }
    }

    public void method_1574() { ClientTickEvents.END_CLIENT_TICK.handlers.forEach(l -> l.onEndTick(this)); }
}
