// Stand-in for Minecraft 1.21.1's RecipeManager (intermediary class_1863): builds the recipes from the JSON map the
// data load gives it, and finds them by id or by their ingredients.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.*;

public class class_1863 {
    private Map<class_2960, class_8786<class_3955>> recipes = Map.of();

    public void method_20705(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
        Map<class_2960, class_8786<class_3955>> built = new HashMap<>();
        map.forEach((id, json) -> built.put(id, new class_8786<>(id, class_3955.fromJson(json.getAsJsonObject()))));
        recipes = built;
    }

    public Optional<class_8786<?>> method_8130(class_2960 id) { return Optional.ofNullable(recipes.get(id)); }

    public Optional<class_8786<class_3955>> getFirstMatch(String typePrefix, List<class_1799> stacks) {
        return recipes.values().stream()
                .filter(r -> r.value().type().startsWith(typePrefix) && r.value().matches(stacks)).findFirst();
    }
}
