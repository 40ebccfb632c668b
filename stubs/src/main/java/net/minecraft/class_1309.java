// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309): attributes, status effects, health,
// the damage path (with Fabric API's ServerLivingEntityEvents in the game's order), travel and the main hand.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_6880<Double>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public float health = 20.0F;
    public class_1799 mainHand = class_1799.field_8037;

    public class_1309(class_1937 world, String name) { super(world, name); }

    public class_1324 method_5996(class_6880<Double> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.value));
    }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    /**
     * A present effect of the same type is replaced outright; Minecraft upgrades it only for a
     * stronger or longer one.
     */
    public boolean method_6092(class_1293 effect) {
        if (!method_6049(effect)) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /**
     * Always true here, so every effect is accepted; Minecraft refuses some effects to some
     * entities.
     */
    public boolean method_6049(class_1293 effect) { return true; }

    public boolean method_6012() {
        if (world.field_9236) return false;
        boolean cleared = !effects.isEmpty();
        effects.clear();
        return cleared;
    }

    // damage: ALLOW_DAMAGE, modifyAppliedDamage, health, AFTER_DAMAGE, and AFTER_DEATH at 0 health
    public boolean method_5643(class_1282 source, float amount) {
        if (world.field_9236 || method_29504()) return false;
        for (ServerLivingEntityEvents.AllowDamage listener : ServerLivingEntityEvents.ALLOW_DAMAGE.handlers) {
            if (!listener.allowDamage(this, source, amount)) return false;
        }
        float dealt = method_6036(source, amount);
        health = Math.max(health - dealt, 0.0F);
        ServerLivingEntityEvents.AFTER_DAMAGE.handlers.forEach(l -> l.afterDamage(this, source, amount, dealt, false));
        if (method_29504()) ServerLivingEntityEvents.AFTER_DEATH.handlers.forEach(l -> l.afterDeath(this, source));
        return true;
    }

    public float method_6036(class_1282 source, float amount) {
        if (source.method_48789(class_6862.BYPASSES_EFFECTS)) return amount;
        if (this.method_6059(class_1294.field_5907) && !source.method_48789(class_6862.BYPASSES_RESISTANCE)) {
            int i = (this.method_6112(class_1294.field_5907).method_5578() + 1) * 5;
            float before = amount;
            amount = Math.max(amount * (25 - i) / 25.0F, 0.0F);
            float resisted = before - amount;
            if (resisted > 0.0F && resisted < 3.4028235E37F) {
                if (this instanceof class_3222 player) {
                    player.method_7339(class_3468.field_15425, Math.round(resisted * 10.0F));
                } else if (source.method_5529() instanceof class_3222 attacker) {
                    attacker.method_7339(class_3468.field_15397, Math.round(resisted * 10.0F));
                }
            }
        }
        // Minecraft next lowers the amount by protection enchantments unless the source bypasses
        // them; this stub stops after resistance.
        return amount;
    }

    public void method_6091(class_243 input) {
        if (method_5799()) {
            this.method_5724(0.02F, input);
        } else if (method_5771()) {
            this.method_5724(0.02F, input);
        } else {
            this.method_5724((float) method_5996(class_5134.field_23719).method_6201(), input);
        }
        move(velocity);
    }

    public class_1799 method_6047() { return mainHand; }
    public boolean method_29504() { return health <= 0.0F; }
}
