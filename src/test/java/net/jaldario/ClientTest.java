/*
 * Starts a client session for one player and drives the key handling from the client to the
 * server, reading results on the server player. It first checks that exactly one mixin class is
 * merged into class_310 and that the first binding in KeyBindingHelper.KEYS carries the mod's
 * translation key and category. Each R press that a following method_1574 call handles flips
 * passive 1: the attribute held in jump moves between 0.42 and 0.6, and the player is told the new
 * state. Host.told returns the player's messages and also clears them, so each check sees only
 * what was said since the previous call.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.jaldario.components.MyComponents;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

// Runs in a JVM started as the client (the loader's agent with `client`)
class ClientTest {
    @TempDir
    Path world;

    @Test
    void keyRTogglesPassiveOneOnTheServer() throws Exception {
        class_310 client = net.fabricmc.loader.Knot.startClient(world, "Alex");
        assertEquals(java.util.Set.of("net.jaldario.mixin.client.ExampleClientMixin"), Host.mixins(class_310.class));
        class_304 key = KeyBindingHelper.KEYS.get(0);
        assertEquals(List.of("key.j_avatarsmp.use_ability", "category.j_avatarsmp.general"), List.of(key.translationKey, key.category));
        class_3222 alex = client.server.method_3760().method_14566("Alex");
        client.server.execute(alex.method_5671(), "/setskill Alex agility");
        // Drains the message from /setskill so that later checks see only the toggle messages.
        Host.told(alex);
        class_1324 jump = alex.method_5996(class_5134.field_23728);

        class_304.method_1420(GLFW.GLFW_KEY_R);
        client.method_1574();
        assertEquals(0.42, jump.method_6201(), 1e-6);
        assertEquals(List.of("Passive 1 is now off!"), Host.told(alex));
        class_304.method_1420(GLFW.GLFW_KEY_R);
        client.method_1574();
        assertEquals(0.6, jump.method_6201(), 1e-6);

        // A method_1574 call with no press toggles nothing, and two presses queued before one
        // method_1574 are both handled; the list therefore holds on (from the previous press),
        // then off, then on.
        client.method_1574();
        class_304.method_1420(GLFW.GLFW_KEY_R);
        class_304.method_1420(GLFW.GLFW_KEY_R);
        client.method_1574();
        assertEquals(List.of("Passive 1 is now on!", "Passive 1 is now off!", "Passive 1 is now on!"), Host.told(alex));

        MyComponents.SKILL.get(alex).setSkill(Skill.Strength);
        class_304.method_1420(GLFW.GLFW_KEY_R);
        client.method_1574();
        assertEquals(0.42, jump.method_6201(), 1e-6);
        // With field_1724 null the next press gives no toggle: the single "off" message below
        // comes from the earlier Strength press, which turned the passive off while jump stayed at
        // 0.42.
        client.field_1724 = null;
        class_304.method_1420(GLFW.GLFW_KEY_R);
        client.method_1574();
        assertEquals(List.of("Passive 1 is now off!"), Host.told(alex));
    }
}
