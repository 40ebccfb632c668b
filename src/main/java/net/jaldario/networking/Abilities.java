/*
 * Registers a server receiver for the use-ability payload. For ability 1 it flips the sending
 * player's passive-1 flag in the skill component. It then recomputes the player's attributes so
 * they follow the new flag, and messages the player whether the passive is now on or off. Other
 * ability ids do nothing.
 */
package net.jaldario.networking;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.payloads.UseAbilityC2SPayload;

public class Abilities {

    public static void initialize() {
        // Ability 1 (key R on the client) toggles passive 1, the jump bonus of Agility and Avatar
        ServerPlayNetworking.registerGlobalReceiver(UseAbilityC2SPayload.ID, (payload, context) -> {
            if (payload.abilityId() == 1) {
                SkillComponent skillComp = MyComponents.SKILL.get(context.player());
                skillComp.togglePassive1();
                skillComp.update_attributes_based_on_skill();
                context.player().method_7353(class_2561.method_43470("Passive 1 is now " + (skillComp.isPassive1Active() ? "on" : "off") + "!").method_27692(class_124.field_1077), false);
            }
        });
    }
}
