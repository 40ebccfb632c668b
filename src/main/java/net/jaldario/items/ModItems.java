package net.jaldario.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * The static initialiser registers the item when the class loads, so that must happen while
     * the item registry still accepts entries.
     */
    public static final class_1792 SOUL_ITEM = register("soul", SoulItem::new, new class_1792.class_1793().method_24359());

    public static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655("j_avatarsmp", name);

        // Create the item
        class_1792 item = factory.apply(settings);

        // Register the item and return it so it can be used as a constant in the class
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * Only adds the already registered item to one creative tab.
     */
    public static void registerItems() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register((content) -> {
            content.method_45421(SOUL_ITEM);
        });
    }
}
