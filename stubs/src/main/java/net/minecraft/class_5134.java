// Stand-in for Minecraft 1.21.1's EntityAttributes (intermediary class_5134): each attribute is a registry entry
// holding a player's default value.
package net.minecraft;

public class class_5134 {
    public static final class_6880<Double> field_23716 = new class_6880<>(20.0);
    public static final class_6880<Double> field_23721 = new class_6880<>(1.0);
    public static final class_6880<Double> field_23719 = new class_6880<>((double) 0.1F);
    public static final class_6880<Double> field_23723 = new class_6880<>(4.0);
    public static final class_6880<Double> field_49076 = new class_6880<>(1.0);
    public static final class_6880<Double> field_23728 = new class_6880<>((double) 0.42F);
    public static final class_6880<Double> field_49079 = new class_6880<>(3.0);
    public static final class_6880<Double> field_47761 = new class_6880<>(0.6);
    public static final class_6880<Double> field_47759 = new class_6880<>(3.0);
    public static final class_6880<Double> field_47758 = new class_6880<>(4.5);
}
