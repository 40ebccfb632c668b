// Stand-in for Minecraft 1.21.1's Item and Item.Settings (intermediary class_1792, class_1793): fireproof, maximum
// damage, attack damage modifier and data components, read from the settings when the item is made.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public final boolean fireproof;
    public final int maxDamage;
    public final class_9285 attributeModifiers;
    public final Map<class_9334<?>, Object> components;

    public class_1792(class_1793 settings) {
        fireproof = settings.fireproof;
        maxDamage = settings.maxDamage;
        attributeModifiers = settings.attributeModifiers;
        components = Map.copyOf(settings.components);
    }

    public static class class_1793 {
        private boolean fireproof;
        private int maxDamage;
        private class_9285 attributeModifiers = new class_9285(0.0);
        private final Map<class_9334<?>, Object> components = new HashMap<>();

        public class_1793 method_24359() { fireproof = true; return this; }
        public <T> class_1793 method_57349(class_9334<T> type, T value) { components.put(type, value); return this; }
        public class_1793 maxDamage(int maxDamage) { this.maxDamage = maxDamage; return this; }

        public class_1793 attributeModifiers(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
