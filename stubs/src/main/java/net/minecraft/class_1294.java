// Stand-in for Minecraft 1.21.1's StatusEffects (intermediary class_1294): resistance, fire resistance,
// water breathing, strength and speed.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5907 = new class_6880<>(new class_1291());
    public static final class_6880<class_1291> field_5918 = new class_6880<>(new class_1291());
    public static final class_6880<class_1291> field_5923 = new class_6880<>(new class_1291());
    public static final class_6880<class_1291> field_5910 = new class_6880<>(new class_1291());
    public static final class_6880<class_1291> field_5904 = new class_6880<>(new class_1291());
}
