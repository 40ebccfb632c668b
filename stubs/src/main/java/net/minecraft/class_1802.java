// Stand-in for Minecraft 1.21.1's Items (intermediary class_1802): the mace, made as the game makes it, and the
// plain items that the recipes the mod touches are made of.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_49814 = register("mace", new class_9362(new class_1792.class_1793()
            .maxDamage(500).attributeModifiers(class_9362.method_59532())));

    static {
        for (String name : ("heavy_core breeze_rod soul_sand ghast_tear netherite_ingot netherite_upgrade_smithing_template"
                + " diamond_helmet diamond_chestplate diamond_leggings diamond_boots netherite_helmet netherite_chestplate"
                + " netherite_leggings netherite_boots").split(" ")) {
            register(name, new class_1792(new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
