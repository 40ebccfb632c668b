// Stand-in for Cardinal Components API v6's ComponentKey: a provider's component, and syncing it (the NBT that was
// last sent to the clients for each provider).
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.*;

public final class ComponentKey<C extends Component> {
    public final class_2960 id;
    private final Class<C> componentClass;
    public final Map<Object, class_2487> synced = new WeakHashMap<>();

    ComponentKey(class_2960 id, Class<C> componentClass) { this.id = id; this.componentClass = componentClass; }
    public C get(Object provider) { return componentClass.cast(((class_1297) provider).components.get(this)); }

    public void sync(Object provider) {
        class_2487 tag = new class_2487();
        get(provider).writeToNbt(tag, null);
        synced.put(provider, tag);
    }
}
