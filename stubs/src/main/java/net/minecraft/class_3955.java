// Stand-in for Minecraft 1.21.1's CraftingRecipe (intermediary class_3955), also used here for smithing recipes: its
// type, its ingredients (matched without their positions) and its result, read from the recipe's JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public record class_3955(String type, List<class_1792> ingredients, class_1799 result) {
    public boolean matches(List<class_1799> stacks) {
        List<class_1792> items = new ArrayList<>();
        stacks.forEach(stack -> items.add(stack.method_7909()));
        for (class_1792 ingredient : ingredients) {
            if (!items.remove(ingredient)) return false;
        }
        return items.isEmpty();
    }

    public static class_3955 fromJson(JsonObject json) {
        List<class_1792> ingredients = new ArrayList<>();
        if (json.has("pattern")) {
            for (JsonElement row : json.getAsJsonArray("pattern")) {
                for (char key : row.getAsString().replace(" ", "").toCharArray()) {
                    ingredients.add(item(json.getAsJsonObject("key").getAsJsonObject(String.valueOf(key)), "item"));
                }
            }
        }
        // Only ingredients naming an item are read here; the game also accepts tags, which fail
        // this lookup.
        if (json.has("ingredients")) json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(item(e.getAsJsonObject(), "item")));
        for (String slot : List.of("template", "base", "addition")) {
            if (json.has(slot)) ingredients.add(item(json.getAsJsonObject(slot), "item"));
        }
        JsonObject result = json.getAsJsonObject("result");
        int count = result.has("count") ? result.get("count").getAsInt() : 1;
        return new class_3955(json.get("type").getAsString(), ingredients, new class_1799(item(result, "id"), count));
    }

    private static class_1792 item(JsonObject json, String key) {
        return class_7923.field_41178.get(class_2960.of(json.get(key).getAsString()));
    }
}
