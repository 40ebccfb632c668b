// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each client-to-server payload.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    public final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() { return PLAY_C2S; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        // Re-registering an id overwrites here; Fabric API throws instead.
        codecs.put(id.id(), codec);
    }
}
