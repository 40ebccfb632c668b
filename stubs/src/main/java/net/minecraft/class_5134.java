// Stand-in for Minecraft 1.21.1's EntityAttributes (intermediary class_5134): each attribute is a registry entry
// holding a player's default value, found by its id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5134 {
    public static final Map<String, class_6880<Double>> BY_ID = new HashMap<>();
    /**
     * Each entry holds only a default value, whereas the game's attributes are
     * ClampedEntityAttribute objects that also clamp values to a minimum and maximum, which this
     * stub never does.
     */
    public static final class_6880<Double> field_23716 = register("generic.max_health", 20.0);
    public static final class_6880<Double> field_23721 = register("generic.attack_damage", 1.0);
    public static final class_6880<Double> field_23719 = register("generic.movement_speed", (double) 0.1F);
    public static final class_6880<Double> field_23723 = register("generic.attack_speed", 4.0);
    public static final class_6880<Double> field_49076 = register("player.block_break_speed", 1.0);
    public static final class_6880<Double> field_23728 = register("generic.jump_strength", (double) 0.42F);
    public static final class_6880<Double> field_49079 = register("generic.safe_fall_distance", 3.0);
    public static final class_6880<Double> field_47761 = register("generic.step_height", 0.6);
    public static final class_6880<Double> field_47759 = register("player.entity_interaction_range", 3.0);
    public static final class_6880<Double> field_47758 = register("player.block_interaction_range", 4.5);

    private static class_6880<Double> register(String id, double fallback) {
        BY_ID.put("minecraft:" + id, new class_6880<>(fallback));
        return BY_ID.get("minecraft:" + id);
    }
}
