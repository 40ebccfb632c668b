/*
 * Server-side entry point that wires the mod together at startup by registering commands, items,
 * the ability payload type, ability handling and player and combat events. It also hooks the
 * server-starting event so WorldConfig is loaded from the world's own folder, which is where the
 * setconfig command later saves it.
 */
package net.jaldario;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_5218;
import net.jaldario.config.ConfigManager;
import net.jaldario.events.ModCombatEvents;
import net.jaldario.events.PlayerEvents;
import net.jaldario.items.ModItems;
import net.jaldario.networking.Abilities;
import net.jaldario.payloads.UseAbilityC2SPayload;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class J_AvatarSMP implements ModInitializer {
    public static final String MOD_ID = "j_avatarsmp";
    /**
     * Shown to players by the avatar_version command.
     */
    public static final String VERSION = "1.21.1-1.2.1";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing J-AVATAR SMP Mod");
        Commands.registerCommands();
        ModItems.registerItems();
        PayloadTypeRegistry.playC2S().register(UseAbilityC2SPayload.ID, UseAbilityC2SPayload.CODEC);
        Abilities.initialize();
        PlayerEvents.register();
        ModCombatEvents.register();
        // Config is per world: the directory from method_27050 is passed whole, while setconfig
        // saves to that directory resolved with ConfigManager.CONFIG_FILENAME.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            Path worldPath = server.method_27050(class_5218.field_24188);
            LOGGER.info("Loading config from: " + worldPath);
            ConfigManager.loadConfig(worldPath);
        });
    }
}
