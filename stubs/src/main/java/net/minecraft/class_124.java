// Stand-in for Minecraft 1.21.1's Formatting (intermediary class_124): the formattings the mod uses.
package net.minecraft;

public enum class_124 {
    field_1077, field_1079, field_1051, field_1078, field_1073
}
