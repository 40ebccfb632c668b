// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657): messages, item cooldowns, unlocked
// recipes, stats and attacking; CCA's player components are attached when it is made.
package net.minecraft;

import java.util.*;

import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public final Set<class_2960> recipes = new HashSet<>();
    public final Map<class_2960, Integer> stats = new HashMap<>();
    private final class_1796 itemCooldownManager = new class_1796();

    public class_1657(class_1937 world, String name) { super(world, name); EntityComponentFactoryRegistry.attach(this); }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.getString());
    }

    public class_1796 method_7357() { return itemCooldownManager; }

    public int method_7254(Collection<class_8786<?>> recipes) {
        recipes.forEach(recipe -> this.recipes.add(recipe.id()));
        return recipes.size();
    }

    public void method_7339(class_2960 stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void tick() { itemCooldownManager.tick(); }

    // attack: the attack damage attribute plus the main hand item's attack damage modifier
    public void attack(class_1309 target) {
        double weapon = mainHand.isEmpty() ? 0.0 : mainHand.method_7909().attributeModifiers.attackDamage();
        target.method_5643(new class_1282(this), (float) (method_5996(class_5134.field_23721).method_6201() + weapon));
    }
}
