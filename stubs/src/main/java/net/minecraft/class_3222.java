// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (intermediary class_3222): its network handler and command source.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 networkHandler = new class_3244(this);

    public class_3222(class_3218 world, String name) { super(world, name); }

    public class_2168 method_5671() {
        int level = method_5682().method_3760().ops.contains(name) ? 4 : 0;
        return new class_2168(method_5682(), this, level, message -> method_7353(message, false));
    }
}
