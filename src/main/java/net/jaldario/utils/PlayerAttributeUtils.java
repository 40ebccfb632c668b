/*
 * Wraps attribute access for a server player: each getter fetches one attribute instance through
 * method_5996, keyed by a class_5134 constant. The three mutators overwrite, raise or lower an
 * instance's value via method_6192 and do nothing when given null.
 */
package net.jaldario.utils;

import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class PlayerAttributeUtils {

    /**
     * Each getter returns whatever method_5996 yields for its key, and the mutators below treat a
     * null result as nothing to change.
     */
    public static class_1324 getHealthAttribute(class_3222 player) {
        return player.method_5996(class_5134.field_23716);
    }

    public static class_1324 getAttackDamageAttribute(class_3222 player) {
        return player.method_5996(class_5134.field_23721);
    }

    public static class_1324 getMovementSpeedAttribute(class_3222 player) {
        return player.method_5996(class_5134.field_23719);
    }

    public static class_1324 getAttackSpeedAttribute(class_3222 player) {
        return player.method_5996(class_5134.field_23723);
    }

    public static class_1324 getBlockBreakingSpeedAttribute(class_3222 player) {
        return player.method_5996(class_5134.field_49076);
    }

    public static class_1324 getJumpStrength(class_3222 player) {
        return player.method_5996(class_5134.field_23728);
    }

    public static class_1324 getSafeFallDistance(class_3222 player) {
        return player.method_5996(class_5134.field_49079);
    }

    public static class_1324 getStepHeight(class_3222 player) {
        return player.method_5996(class_5134.field_47761);
    }

    public static class_1324 getEntityInteractionRange(class_3222 player) {
        return player.method_5996(class_5134.field_47759);
    }

    public static class_1324 getBlockInteractionRange(class_3222 player) {
        return player.method_5996(class_5134.field_47758);
    }

    /**
     * Overwrites rather than adds: setting 10 on an attribute holding 20 leaves 10.
     */
    public static void setAttribute(class_3222 player, double attribute_amount, class_1324 attribute) {
        if (attribute == null) return;
        attribute.method_6192(attribute_amount);
    }

    public static void addAttribute(class_3222 player, double amount, class_1324 attribute) {
        if (attribute == null) return;
        // Reads the current value from method_6201 and writes back the sum, so 20 plus 4 stores
        // 24, and a negative amount lowers it.
        double newValue = attribute.method_6201() + amount;
        attribute.method_6192(newValue);
    }

    public static void subtractAttribute(class_3222 player, double amount, class_1324 attribute) {
        if (attribute == null) return;
        // Works like addAttribute with the sign flipped, so 20 minus 4 stores 16.
        double newValue = attribute.method_6201() - amount;
        attribute.method_6192(newValue);
    }
}
