// Stand-in for Minecraft 1.21.1's CraftingScreenHandler (intermediary class_1714): a crafting table's grid and
// result; taking the result (shift-click or click) goes through CraftingResultSlot.onCrafted.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1714 extends class_1703 {
    public final class_8566 input = new class_8566();
    public final class_1731 result = new class_1731();
    private final class_1657 player;
    private final class_1734 resultSlot;

    public class_1714(class_1657 player) { this.player = player; this.resultSlot = new class_1734(player); }

    public static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 craftingInventory,
            class_1731 resultInventory, class_8786<class_3955> recipe) {
        if (world.field_9236) return;
        class_1799 stack = class_1799.field_8037;
        // This stub ignores handler and recipe and sends no slot update; the game passes recipe to
        // getFirstMatch as a hint and checks limited crafting.
        Optional<class_8786<class_3955>> match = world.method_8503().method_3772().getFirstMatch("minecraft:crafting", craftingInventory.stacks);
        if (match.isPresent()) stack = match.get().value().result().copy();
        resultInventory.method_5447(0, stack);
    }

    // onContentChanged, after the player puts the stacks into the grid
    public void setInput(class_1799... stacks) {
        input.stacks.clear();
        input.stacks.addAll(List.of(stacks));
        update();
    }

    private void update() { method_17399(this, player.method_37908(), player, input, result, null); }

    public class_1799 quickMoveResult() { return take(true); }

    public class_1799 takeResult() { return take(false); }

    private class_1799 take(boolean quickMove) {
        class_1799 stack = result.method_5438(0);
        if (stack.isEmpty()) return stack;
        if (quickMove) resultSlot.method_7678(stack, stack.count);
        else resultSlot.method_7671(stack.count);
        resultSlot.method_7667(player, stack);
        input.consume();
        update();
        return stack;
    }
}
