package net.jaldario;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.loader.Knot;
import net.jaldario.components.MyComponents;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

// Each test starts a server in a new world folder, with Steve, a Strength player, connected; helpers for players
// and commands as the host has them
abstract class Host {
    /**
     * Every test gets its own empty folder, so worlds and config files never leak between tests.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    class_3222 steve;

    @BeforeEach
    void start() throws Exception {
        // start(world) can be called again on the same folder to check what was saved.
        server = start(world);
        steve = join(server, "Steve", Skill.Strength);
    }

    static MinecraftServer start(Path world) throws Exception {
        return Knot.startServer(world);
    }

    static Skill skill(class_3222 player) {
        return MyComponents.SKILL.get(player).getSkill();
    }

    /**
     * Overrides the random skill given on joining, and clears the join messages so told starts
     * empty.
     */
    static class_3222 join(MinecraftServer server, String name, Skill skill) {
        class_3222 player = server.method_3760().connect(name);
        MyComponents.SKILL.get(player).setSkill(skill);
        player.messages.clear();
        return player;
    }

    // runs a command as the console (player null) or a player, and returns what the source is told
    static List<String> run(MinecraftServer server, class_3222 player, String command) {
        List<String> out = new ArrayList<>();
        // Level 4 lets console commands pass op checks; its feedback goes into out.
        class_2168 source = player == null ? new class_2168(server, null, 4, text -> out.add(text.getString())) : player.method_5671();
        server.execute(source, command);
        // For a player, this returns every unread message, including ones from before the command.
        return player == null ? out : told(player);
    }

    // what a player has been told since the last look
    static List<String> told(class_3222 player) {
        List<String> out = player.messages.stream().map(class_2561::getString).collect(Collectors.toList());
        player.messages.clear();
        return out;
    }

    /**
     * The mixin classes named on methods merged into target's own declared methods.
     */
    static Set<String> mixins(Class<?> target) {
        return Arrays.stream(target.getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class))
                .filter(a -> a != null).map(MixinMerged::mixin).collect(Collectors.toSet());
    }
}
