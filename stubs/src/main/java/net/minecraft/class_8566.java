// Stand-in for Minecraft 1.21.1's RecipeInputInventory (intermediary class_8566): the grid's stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8566 {
    public final List<class_1799> stacks = new ArrayList<>();

    // crafting takes one item from each stack
    public void consume() { stacks.forEach(stack -> stack.count--); stacks.removeIf(class_1799::isEmpty); }
}
