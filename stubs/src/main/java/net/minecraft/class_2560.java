// Stand-in for Minecraft 1.21.1's CobwebBlock (intermediary class_2560).
package net.minecraft;

public class class_2560 {
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        entity.method_5844(state, new class_243(0.25, 0.05, 0.25));
    }
}
