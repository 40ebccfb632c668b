package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.jaldario.config.WorldConfig;
import net.jaldario.items.ModItems;
import net.jaldario.payloads.UseAbilityC2SPayload;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class StartTest extends Host {

    @Test
    void loaderStartsTheModWithItsMixinsAndRegistrations() throws Exception {
        start(world);
        // On the server, class_1309 gets only LivingEntityMixin, and each listed class gets
        // exactly one mixin.
        assertEquals(Set.of("net.jaldario.mixin.LivingEntityMixin"), mixins(class_1309.class));
        for (Class<?> target : new Class<?>[]{class_2560.class, class_8886.class, class_1734.class, class_1714.class, class_1887.class,
                class_1684.class, class_1799.class, class_9362.class, class_1863.class, class_4862.class}) {
            assertEquals(1, mixins(target).size(), target.getName());
        }
        assertEquals(Set.of(), mixins(class_310.class));
        assertSame(ModItems.SOUL_ITEM, class_7923.field_41178.get(class_2960.method_60655("j_avatarsmp", "soul")));
        assertTrue(ModItems.SOUL_ITEM.fireproof);
        assertEquals(java.util.List.of(ModItems.SOUL_ITEM), ItemGroupEvents.entries(class_7706.field_41062));
        // False means a receiver for this ID is already registered by the mod.
        assertFalse(ServerPlayNetworking.registerGlobalReceiver(UseAbilityC2SPayload.ID, (payload, context) -> { }));
        // A new world starts with no maces counted.
        assertEquals("Total Maces Crafted: 0", run(start(world), null, "/get_mace_amount").get(0));
    }

    @Test
    void worldConfigIsCreatedWithDefaultsThenReadKeepingValuesAndAddingNewFields() throws Exception {
        // Values set before start are replaced by those from the file; a new file gets the default
        // 3.
        WorldConfig.get().maceLimit = 9;
        start(world);
        Path file = world.resolve("j_avatarsmp-world-config.json");
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(3, json.get("maceLimit").getAsInt());
        assertEquals(3, WorldConfig.get().maceLimit);

        // An edited value must survive, and a removed field must come back with its default 80.
        json.addProperty("maceLimit", 7);
        json.remove("maceCooldown");
        Files.writeString(file, json.toString());
        start(world);
        assertEquals(7, WorldConfig.get().maceLimit);
        json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(7, json.get("maceLimit").getAsInt());
        assertEquals(80, json.get("maceCooldown").getAsInt());
        // A truncated or blank file falls back to the defaults.
        for (String broken : new String[]{"{\"maceLimit\": 5,", " "}) {
            Files.writeString(file, broken);
            start(world);
            assertEquals(3, WorldConfig.get().maceLimit);
        }
    }
}
