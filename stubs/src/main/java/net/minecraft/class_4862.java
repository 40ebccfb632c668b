// Stand-in for Minecraft 1.21.1's SmithingScreenHandler (intermediary class_4862): template, base and addition.
package net.minecraft;

public class class_4862 {
    public final class_8566 input = new class_8566();
    public final class_1731 result = new class_1731();
    private final class_1657 player;

    public class_4862(class_1657 player) { this.player = player; }

    public void method_24928() {
        // The result omits the base's components, which the game's smithing copies.
        result.method_5447(0, player.method_5682().method_3772().getFirstMatch("minecraft:smithing", input.stacks)
                .map(recipe -> recipe.value().result().copy()).orElse(class_1799.field_8037));
    }
}
