// Stand-in for Minecraft 1.21.1's PersistentStateManager (intermediary class_26): states by id, read from and
// saved to the world's data folder.
package net.minecraft;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final Path directory;

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            class_2487 nbt = class_2487.read(directory.resolve(key + ".dat"));
            return nbt == null ? type.constructor().get() : type.deserializer().apply(nbt, null);
        });
    }

    public void save() {
        states.forEach((id, state) -> {
            if (state.dirty) state.method_75(new class_2487(), null).write(directory.resolve(id + ".dat"));
            state.dirty = false;
        });
    }
}
