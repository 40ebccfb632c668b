// Stand-in for Minecraft 1.21.1's CraftingResultSlot (intermediary class_1734): a take adds up the amount, then
// onCrafted(stack) uses it and sets it back to 0.
package net.minecraft;

public class class_1734 {
    private final class_1657 field_7868;
    private int field_7869;

    public class_1734(class_1657 player) { this.field_7868 = player; }
    public void method_7678(class_1799 stack, int amount) { this.field_7869 += amount; method_7669(stack); }
    /**
     * Unlike the game, records no crafted stat first.
     */
    public void method_7669(class_1799 stack) { this.field_7869 = 0; }
    // takeStack (here only counting), then onTakeItem: a click on the result
    public void method_7671(int amount) { this.field_7869 += amount; }
    public void method_7667(class_1657 player, class_1799 stack) { method_7669(stack); }
}
