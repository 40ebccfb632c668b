// Stand-in for Fabric Loader's Knot launcher: after the agent (MixinServiceKnot), it runs the entrypoints of each
// fabric.mod.json (`cardinal-components` for CCA, `main`, `client` on the client) and starts the dedicated server
// with its console, or the client with its integrated server.
// Start: java -javaagent:stubs.jar[=client] -cp ... net.fabricmc.loader.Knot [world folder] [player name]
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.entity.*;

public final class Knot {
    private static boolean initialized;

    private static List<Object> entrypoints(String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : MixinServiceKnot.mods()) {
            if (!mod.getAsJsonObject("entrypoints").has(name)) continue;
            for (JsonElement type : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
                entrypoints.add(Class.forName(type.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return entrypoints;
    }

    public static synchronized void initialize() throws Exception {
        if (initialized) return;
        initialized = true;
        for (Object entrypoint : entrypoints("cardinal-components")) {
            ((EntityComponentInitializer) entrypoint).registerEntityComponentFactories(new EntityComponentFactoryRegistry());
        }
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        if (MixinServiceKnot.side == EnvType.CLIENT) for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    // the started server of a world folder, as the dedicated server and the client's integrated server have it
    public static MinecraftServer startServer(Path world) throws Exception {
        initialize();
        return new MinecraftServer(world).start();
    }

    // the client, logged in to the integrated server of a world folder as an operator (cheats allowed)
    public static class_310 startClient(Path world, String playerName) throws Exception {
        MinecraftServer server = startServer(world);
        server.method_3760().ops.add(playerName);
        server.method_3760().connect(playerName);
        return new class_310(server, playerName);
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of(args.length > 0 ? args[0] : "world");
        class_310 client = MixinServiceKnot.side == EnvType.CLIENT ? startClient(world, args.length > 1 ? args[1] : "Player") : null;
        MinecraftServer server = client != null ? client.server : startServer(world);
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() { server.tick(); }
        }, 50, 50);
        if (client != null) client.method_1514();
        else console(server);
        server.save();
        System.exit(0);
    }

    // the console: a command as the console; `join NAME` connects a player, `op NAME`, `as NAME COMMAND`; `stop`
    private static void console(MinecraftServer server) throws IOException {
        class_2168 console = new class_2168(server, null, 4, message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Done! Type a command, join NAME, op NAME, as NAME /command or stop");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +", 3);
            synchronized (server) {
                class_3222 player = words.length == 3 ? server.method_3760().method_14566(words[1]) : null;
                if (words[0].equals("join") && words.length == 2) server.method_3760().connect(words[1]);
                else if (words[0].equals("op") && words.length == 2) server.method_3760().ops.add(words[1]);
                else if (words[0].equals("as") && player != null) server.execute(player.method_5671(), words[2]);
                else if (words[0].equals("as")) System.out.println("No player was found");
                else if (!line.isBlank()) server.execute(console, line.trim());
            }
        }
    }
}
