// Stand-in for Minecraft 1.21.1's CrafterBlock (intermediary class_8886), with its block entity's grid and the
// stacks it has ejected.
package net.minecraft;

import java.util.*;

public class class_8886 {
    public final class_8566 input = new class_8566();
    public final List<class_1799> ejected = new ArrayList<>();

    public void method_54478(class_2680 state, class_3218 world, class_2338 pos) {
        Optional<class_8786<class_3955>> match = world.method_8503().method_3772().getFirstMatch("minecraft:crafting", input.stacks);
        if (match.isEmpty()) return;
        class_1799 stack = match.get().value().result().copy();
        if (stack.isEmpty()) return;
        ejected.add(stack);
        input.consume();
    }
}
