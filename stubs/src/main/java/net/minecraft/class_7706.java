// Stand-in for Minecraft 1.21.1's ItemGroups (intermediary class_7706): the group key the mod adds the soul to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41062 = new class_5321<>();
}
