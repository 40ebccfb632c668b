/*
 * Checks the combat rules between two joined players, with Alex as Strength and Steve as Agility
 * holding one field_49814 item, the item the tests treat as a mace. It covers the mace hit and its
 * cooldown, dodging by WorldConfig.agilityDodgeChance, passing the Avatar skill on death, and
 * Strength damage partly passing Resistance. WorldConfig.get() values are changed in place inside
 * a test and read on the next attack.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaldario.components.MyComponents;
import net.jaldario.config.WorldConfig;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatTest extends Host {
    class_3222 alex;

    @BeforeEach
    void joinAlexAndArmSteve() {
        alex = join(server, "Alex", Skill.Strength);
        MyComponents.SKILL.get(steve).setSkill(Skill.Agility);
        steve.mainHand = new class_1799(class_1802.field_49814, 1);
    }

    @Test
    void aMaceHitPutsTheMaceOnCooldownDuringWhichItCannotHit() {
        // The first hit takes 20 health down to 9, so it deals 11.
        steve.attack(alex);
        assertEquals(9.0F, alex.health);
        // A second hit at once does nothing; only after 80 server ticks does the third hit make
        // method_29504 true.
        steve.attack(alex);
        assertEquals(9.0F, alex.health);
        for (int i = 0; i < 80; i++) server.tick();
        steve.attack(alex);
        assertTrue(alex.method_29504());
    }

    @Test
    void aMaceHitOfOneDamageOrLessSetsNoCooldown() {
        // Infinite field_5907 at amplifier 4 lets the hit deal nothing, and such a hit leaves the
        // item without cooldown.
        alex.method_6092(new class_1293(class_1294.field_5907, -1, 4, false, false));
        steve.attack(alex);
        assertEquals(20.0F, alex.health);
        assertFalse(steve.method_7357().method_7904(class_1802.field_49814));
    }

    @Test
    void agilityPlayersDodgeByTheirChance() {
        // A chance of 1.0 dodges every hit; at 0.0 the same attack goes through and takes 5
        // health, from 20 to 15.
        WorldConfig.get().agilityDodgeChance = 1.0;
        alex.attack(steve);
        assertEquals(20.0F, steve.health);
        WorldConfig.get().agilityDodgeChance = 0.0;
        alex.attack(steve);
        assertEquals(15.0F, steve.health);
    }

    @Test
    void theAvatarPassesToAnotherPlayerWhenItDies() {
        MyComponents.SKILL.get(alex).setSkill(Skill.Avatar);
        // 100 damage kills the Avatar, and with one other player online the skill can only pass to
        // Steve, who is told the broadcast.
        alex.method_5643(new class_1282(steve), 100.0F);
        assertNotEquals(Skill.Avatar, MyComponents.SKILL.get(alex).getSkill());
        assertEquals(Skill.Avatar, MyComponents.SKILL.get(steve).getSkill());
        assertTrue(told(steve).contains("HiddenName has been chosen as the new Avatar!"));

        // With avatarPostDeathTransfer off, the dead Avatar keeps its skill.
        WorldConfig.get().avatarPostDeathTransfer = false;
        steve.method_5643(new class_1282(alex), 100.0F);
        assertEquals(Skill.Avatar, MyComponents.SKILL.get(steve).getSkill());
    }

    @Test
    void strengthGoesPartlyThroughResistanceAndTheResistedDamageIsCounted() {
        MyComponents.SKILL.get(steve).setSkill(Skill.Resistance);
        // Strength against Resistance: 4.5 of the hit goes through (20 to 15.5) and Steve's
        // field_15425 counter reaches 5.
        alex.attack(steve);
        assertEquals(15.5F, steve.health, 1e-5);
        assertEquals(5, steve.stats.get(class_3468.field_15425));
        MyComponents.SKILL.get(alex).setSkill(Skill.Agility);
        // An Agility attacker deals only 0.8 (15.5 to 14.7) and the counter rises by 2 to 7, while
        // the attacker's own stats stay empty.
        alex.attack(steve);
        assertEquals(14.7F, steve.health, 1e-5);
        assertEquals(7, steve.stats.get(class_3468.field_15425));
        assertEquals(List.of(), List.copyOf(alex.stats.keySet()));
        // With the bypass share at 1.0, the Strength hit goes through in full: 14.7 to 9.7.
        WorldConfig.get().strengthBypassResistancePercentage = 1.0;
        MyComponents.SKILL.get(alex).setSkill(Skill.Strength);
        alex.attack(steve);
        assertEquals(9.7F, steve.health, 1e-5);
    }
}
