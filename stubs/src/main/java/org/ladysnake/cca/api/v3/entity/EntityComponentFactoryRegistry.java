// Stand-in for Cardinal Components API v6's EntityComponentFactoryRegistry, with CCA's own work on players:
// attaching the components, saving and loading them with the player's data, and copying them on respawn.
package org.ladysnake.cca.api.v3.entity;

import java.util.*;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import org.ladysnake.cca.api.v3.component.*;

public class EntityComponentFactoryRegistry {
    private static final List<Entry<?>> PLAYER_COMPONENTS = new ArrayList<>();

    private record Entry<C extends Component>(ComponentKey<C> key, Function<class_1657, ? extends C> factory, RespawnCopyStrategy<? super C> strategy) {
        void copy(class_1657 from, class_1657 to) { strategy.copyForRespawn(key.get(from), key.get(to)); }
    }

    public <C extends Component> void registerForPlayers(ComponentKey<C> key, Function<class_1657, ? extends C> factory, RespawnCopyStrategy<? super C> strategy) {
        PLAYER_COMPONENTS.add(new Entry<>(key, factory, strategy));
    }

    public static void attach(class_1657 player) { PLAYER_COMPONENTS.forEach(e -> player.components.put(e.key(), e.factory().apply(player))); }
    /**
     * Strategies get only the two components; Cardinal Components API also passes registries and
     * whether the respawn is lossless and keeps inventory.
     */
    public static void copyForRespawn(class_1657 from, class_1657 to) { PLAYER_COMPONENTS.forEach(e -> e.copy(from, to)); }

    public static void write(class_1657 player, class_2487 data) {
        for (Entry<?> e : PLAYER_COMPONENTS) {
            class_2487 tag = new class_2487();
            e.key().get(player).writeToNbt(tag, null);
            data.json.add(e.key().id.toString(), tag.json);
        }
    }

    public static void read(class_1657 player, class_2487 data) {
        for (Entry<?> e : PLAYER_COMPONENTS) {
            if (data.json.has(e.key().id.toString())) e.key().get(player).readFromNbt(new class_2487(data.json.getAsJsonObject(e.key().id.toString())), null);
        }
    }
}
