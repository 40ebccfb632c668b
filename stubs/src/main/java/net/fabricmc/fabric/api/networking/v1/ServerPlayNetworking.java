// Stand-in for Fabric API's ServerPlayNetworking; receive is the server reading a payload that a client sent.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return HANDLERS.putIfAbsent(id.id(), handler) == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_3222 player, class_2960 id, class_9129 buf) {
        class_8710 payload = ((class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id)).decode(buf);
        PlayPayloadHandler handler = HANDLERS.get(id);
        // Handler runs on the caller's thread, synchronized; Fabric API runs it on the server
        // thread.
        synchronized (player.method_5682()) { if (handler != null) handler.receive(payload, new Context(player)); }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
