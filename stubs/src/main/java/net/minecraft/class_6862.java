// Stand-in for Minecraft 1.21.1's TagKey (intermediary class_6862), with the two damage type tags that
// LivingEntity.modifyAppliedDamage reads (DamageTypeTags in the game).
package net.minecraft;

public record class_6862(String id) {
    public static final class_6862 BYPASSES_EFFECTS = new class_6862("minecraft:bypasses_effects");
    public static final class_6862 BYPASSES_RESISTANCE = new class_6862("minecraft:bypasses_resistance");
}
