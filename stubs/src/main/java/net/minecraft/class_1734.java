// Stand-in for Minecraft 1.21.1's CraftingResultSlot (intermediary class_1734).
package net.minecraft;

public class class_1734 {
    private final class_1657 field_7868;
    private int amount;

    public class_1734(class_1657 player) { this.field_7868 = player; }
    public void method_7678(class_1799 stack, int amount) { this.amount += amount; }
}
