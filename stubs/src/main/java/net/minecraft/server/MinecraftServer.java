// Stand-in for Minecraft 1.21.1's MinecraftServer: a world folder, its overworld, players, recipes (loaded from
// every data/<namespace>/recipe/*.json on the class path) and commands; SERVER_STARTING when it starts.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Path directory;
    private final class_3218 overworld;
    private final class_3324 playerManager;
    private final class_1863 recipeManager = new class_1863();
    private final class_2170 commandManager = new class_2170();

    public MinecraftServer(Path directory) throws Exception {
        this.directory = Files.createDirectories(directory);
        this.overworld = new class_3218(this, directory);
        this.playerManager = new class_3324(this, directory.resolve("playerdata"));
        recipeManager.method_20705(loadRecipes(), null, null);
    }

    private static Map<class_2960, JsonElement> loadRecipes() throws Exception {
        class_1802.field_49814.hashCode(); // the game's bootstrap: the items exist before recipes name them
        Map<class_2960, JsonElement> recipes = new HashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) {
            FileSystem jar = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(Path.of(new URI(url.getPath().split("!")[0]))) : null;
            try (jar; Stream<Path> files = Files.walk(jar != null ? jar.getPath("/data") : Path.of(url.toURI()))) {
                for (Path file : files.filter(f -> f.getParent().endsWith("recipe")).toList()) {
                    String name = file.getFileName().toString().replace(".json", "");
                    recipes.put(class_2960.method_60655(file.getParent().getParent().getFileName().toString(), name), JsonParser.parseString(Files.readString(file)));
                }
            }
        }
        return recipes;
    }

    public MinecraftServer start() {
        ServerLifecycleEvents.SERVER_STARTING.handlers.forEach(l -> l.onServerStarting(this));
        return this;
    }

    public Path method_27050(class_5218 path) { return directory.resolve(path.relativePath()).normalize(); }
    public class_3324 method_3760() { return playerManager; }
    /**
     * Only the overworld exists here, so any other key gives null; the game returns each of its
     * loaded worlds.
     */
    public class_3218 method_3847(class_5321<class_1937> key) { return key == class_1937.field_25179 ? overworld : null; }
    public class_2170 method_3734() { return commandManager; }
    public class_1863 method_3772() { return recipeManager; }
    public synchronized int execute(class_2168 source, String command) { return commandManager.execute(source, command); }
    /**
     * A tick here only ticks the players; the game's tick also runs the worlds and much else.
     */
    public synchronized void tick() { playerManager.method_14571().forEach(player -> player.tick()); }

    // stop: the world's states and every player are saved
    public synchronized void save() {
        overworld.method_17983().save();
        playerManager.method_14571().forEach(playerManager::save);
    }
}
