// Stand-in for Minecraft 1.21.1's DataComponentTypes (intermediary class_9334); each constant is a component type.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9300> field_49630 = new class_9334<>();
}
