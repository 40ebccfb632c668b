// Stand-in for Minecraft 1.21.1's ServerCommandSource (intermediary class_2168): who runs a command, at which
// permission level, and where its feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    public final Consumer<class_2561> output;

    public class_2168(MinecraftServer server, class_3222 player, int level, Consumer<class_2561> output) {
        this.server = server;
        this.player = player;
        this.level = level;
        this.output = output;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * broadcastToOps is ignored here; Minecraft also relays the feedback to online operators when
     * it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get()); }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return server.method_3847(class_1937.field_25179); }
    public class_3222 method_44023() { return player; }
}
