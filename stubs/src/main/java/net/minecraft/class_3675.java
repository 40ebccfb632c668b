// Stand-in for Minecraft 1.21.1's InputUtil and InputUtil.Type (intermediary class_3675, class_307).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
