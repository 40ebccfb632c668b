// Stand-in for Minecraft 1.21.1's World (intermediary class_1937).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();
    public final boolean field_9236;

    public class_1937(boolean isClient) { this.field_9236 = isClient; }
    public MinecraftServer method_8503() { return null; }
    public boolean method_8608() { return field_9236; }
}
