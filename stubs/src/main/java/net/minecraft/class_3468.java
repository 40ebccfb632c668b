// Stand-in for Minecraft 1.21.1's Stats (intermediary class_3468): the custom stats the mod counts.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15425 = class_2960.method_60655("minecraft", "damage_resisted");
    public static final class_2960 field_15397 = class_2960.method_60655("minecraft", "damage_dealt_resisted");
}
