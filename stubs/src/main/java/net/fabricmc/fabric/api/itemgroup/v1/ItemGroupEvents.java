// Stand-in for Fabric API's ItemGroupEvents; entries(key) is the host building a group's items.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event<>());
    }

    public static List<class_1792> entries(class_5321<class_1761> key) {
        List<class_1792> items = new ArrayList<>();
        modifyEntriesEvent(key).handlers.forEach(l -> l.modifyEntries(items::add));
        return items;
    }

    public interface ModifyEntries {
        /**
         * Fabric API passes FabricItemGroupEntries here, not the plain Entries.
         */
        void modifyEntries(class_1761.class_7704 entries);
    }
}
