// Stand-in for Minecraft 1.21.1's PlayerManager (intermediary class_3324): the connected players, operators,
// broadcasts, joining (Fabric API's JOIN), respawning (AFTER_RESPAWN) and the players' saved data.
package net.minecraft;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public class class_3324 {
    public final Set<String> ops = new HashSet<>();
    private final List<class_3222> players = new ArrayList<>();
    private final MinecraftServer server;
    private final Path directory;

    public class_3324(MinecraftServer server, Path directory) { this.server = server; this.directory = directory; }
    public List<class_3222> method_14571() { return players; }

    public void method_43514(class_2561 message, boolean overlay) {
        System.out.println(message.getString());
        players.forEach(player -> player.method_7353(message, overlay));
    }

    /**
     * Names match exactly here, while the game's player lookup ignores case.
     */
    public class_3222 method_14566(String name) {
        return players.stream().filter(player -> player.name.equals(name)).findFirst().orElse(null);
    }

    public class_3222 connect(String name) {
        class_3222 player = new class_3222(server.method_3847(class_1937.field_25179), name);
        class_2487 data = class_2487.read(directory.resolve(name + ".dat"));
        if (data != null) EntityComponentFactoryRegistry.read(player, data);
        players.add(player);
        System.out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.handlers.forEach(l -> l.onPlayReady(player.networkHandler, null, server));
        return player;
    }

    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3222 respawned = new class_3222(server.method_3847(class_1937.field_25179), player.name);
        // Only the components reach the new player, whereas the game's respawn also copies the
        // rest of the old player's data.
        EntityComponentFactoryRegistry.copyForRespawn(player, respawned);
        players.set(players.indexOf(player), respawned);
        ServerPlayerEvents.AFTER_RESPAWN.handlers.forEach(l -> l.afterRespawn(player, respawned, alive));
        return respawned;
    }

    /**
     * Only component data is written here, not the rest of the player.
     */
    public void save(class_3222 player) {
        class_2487 data = new class_2487();
        EntityComponentFactoryRegistry.write(player, data);
        data.write(directory.resolve(player.name + ".dat"));
    }
}
