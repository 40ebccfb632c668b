// Stand-in for Cardinal Components API v6's EntityComponentFactoryRegistry, with CCA's own work on players:
// attaching the components, saving and loading them with the player's data, and copying them on respawn.
package org.ladysnake.cca.api.v3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public class EntityComponentFactoryRegistry {
    private static final List<Entry<?>> PLAYER_COMPONENTS = new ArrayList<>();

    private record Entry<C extends Component>(ComponentKey<C> key, Function<class_1657, ? extends C> factory,
            RespawnCopyStrategy<? super C> strategy) {
        void copy(class_1657 from, class_1657 to) { strategy.copyForRespawn(key.get(from), key.get(to)); }
    }

    public <C extends Component> void registerForPlayers(ComponentKey<C> key, Function<class_1657, ? extends C> factory,
            RespawnCopyStrategy<? super C> strategy) {
        PLAYER_COMPONENTS.add(new Entry<>(key, factory, strategy));
    }

    public static void attach(class_1657 player) {
        PLAYER_COMPONENTS.forEach(entry -> player.components.put(entry.key(), entry.factory().apply(player)));
    }

    public static void write(class_1657 player, class_2487 data) {
        for (Entry<?> entry : PLAYER_COMPONENTS) {
            class_2487 tag = new class_2487();
            entry.key().get(player).writeToNbt(tag, null);
            data.json.add(entry.key().id.toString(), tag.json);
        }
    }

    public static void read(class_1657 player, class_2487 data) {
        for (Entry<?> entry : PLAYER_COMPONENTS) {
            String id = entry.key().id.toString();
            if (data.json.has(id)) entry.key().get(player).readFromNbt(new class_2487(data.json.getAsJsonObject(id)), null);
        }
    }

    public static void copyForRespawn(class_1657 from, class_1657 to) {
        PLAYER_COMPONENTS.forEach(entry -> entry.copy(from, to));
    }
}
