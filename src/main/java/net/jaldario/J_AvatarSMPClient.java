/*
 * Client entry point that registers the mod's keybind and, at the end of every client tick, sends
 * one UseAbilityC2SPayload to the server for each queued press of that key.
 */
package net.jaldario;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.jaldario.payloads.UseAbilityC2SPayload;

@Environment(EnvType.CLIENT)
public class J_AvatarSMPClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Must run before the tick handler fires, because USE_ABILITY stays null until register
        // assigns it.
        ModKeybinds.register();

        // Send abilities activation packet to server on key press
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every press queued since the last tick, so fast repeated
            // presses each send their own packet.
            while (ModKeybinds.USE_ABILITY.method_1436()) {
                if (client.field_1724 != null) {
                    // The payload always carries the constant 1.
                    UseAbilityC2SPayload payload = new UseAbilityC2SPayload(1);
                    ClientPlayNetworking.send(payload);
                }
            }
        });
    }
}
