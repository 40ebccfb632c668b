// Stand-in for Fabric API's ClientPlayNetworking: encodes the payload with its registered codec and hands the bytes
// to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_2960 id = payload.method_56479().id();
        class_9129 buf = new class_9129();
        ((class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id)).encode(buf, payload);
        ServerPlayNetworking.receive(client.server.method_3760().method_14566(client.field_1724.name), id, buf);
    }
}
