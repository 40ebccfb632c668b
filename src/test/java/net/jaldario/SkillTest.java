/*
 * Gives Steve the Resistance skill before each test, then checks attribute values and infinite
 * effects per skill, that switching skills removes the previous skill's values, and that the skill
 * survives a save and restart and a respawn. It also covers what a new player gets on joining,
 * effects coming back after being cleared, and players refusing two effects unless WorldConfig
 * enables them.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkillTest extends Host {
    @BeforeEach
    void giveResistance() {
        MyComponents.SKILL.get(steve).setSkill(Skill.Resistance);
    }


    /**
     * Reads the method_6201 value of the entity's instance of the attribute.
     */
    static double value(class_1309 entity, class_6880<Double> attribute) {
        return entity.method_5996(attribute).method_6201();
    }

    /**
     * True only when Steve has the effect and its instance reports method_48559.
     */
    boolean infinite(class_6880<class_1291> effect) {
        return steve.method_6059(effect) && steve.method_6112(effect).method_48559();
    }

    @Test
    void eachSkillSetsItsAttributesAndEffectsAndResetsThePreviousOnes() {
        // Resistance sets field_23716 to 26.0 and keeps field_5907 and field_5918 infinite.
        assertEquals(26.0, value(steve, class_5134.field_23716));
        assertTrue(infinite(class_1294.field_5907) && infinite(class_1294.field_5918));
        SkillComponent skill = MyComponents.SKILL.get(steve);
        skill.setSkill(Skill.Agility);
        // Agility's five values are rounded to three decimals before the comparison; field_23716
        // back at 20.0 and field_5907 gone show that Resistance's values were removed.
        assertEquals(List.of(0.132, 0.6, 13.0, 5.0, 20.0), List.of(value(steve, class_5134.field_23719), value(steve, class_5134.field_23728),
                value(steve, class_5134.field_49079), value(steve, class_5134.field_47758), value(steve, class_5134.field_23716)).stream().map(v -> Math.round(v * 1000) / 1000.0).toList());
        assertTrue(infinite(class_1294.field_5923) && !steve.method_6059(class_1294.field_5907));
        skill.setSkill(Skill.Strength);
        // Strength sets field_23721 to 5.0, returns field_23719 from Agility's 0.132 to 0.1 and
        // removes field_5923.
        assertEquals(5.0, value(steve, class_5134.field_23721));
        assertEquals(0.1, value(steve, class_5134.field_23719), 1e-6);
        assertFalse(steve.method_6059(class_1294.field_5923));
        skill.setSkill(Skill.Avatar);
        // Avatar combines the values and effects of the others: 5.0, 26.0 and 8.0, with all three
        // effects infinite.
        assertEquals(List.of(5.0, 26.0, 8.0), List.of(value(steve, class_5134.field_23721), value(steve, class_5134.field_23716), value(steve, class_5134.field_49079)));
        assertTrue(infinite(class_1294.field_5907) && infinite(class_1294.field_5918) && infinite(class_1294.field_5923));
        // The synced data stores the skill name as the string under the key Skill.
        assertEquals("Avatar", MyComponents.SKILL.synced.get(steve).method_10558("Skill"));
        // After the toggle and an explicit update_attributes_based_on_skill call, field_23728 is
        // 0.42.
        skill.togglePassive1();
        skill.update_attributes_based_on_skill();
        assertEquals(0.42, value(steve, class_5134.field_23728), 1e-6);
    }

    @Test
    void theSkillIsSavedWithThePlayerAndCopiedOnRespawn() throws Exception {
        MyComponents.SKILL.get(steve).togglePassive1();
        server.save();
        // A new server on the saved world gives the same player back Resistance with passive 1
        // still off, and no grant message, unlike a first join.
        class_3222 again = start(world).method_3760().connect("Steve");
        assertEquals(Skill.Resistance, MyComponents.SKILL.get(again).getSkill());
        assertFalse(MyComponents.SKILL.get(again).isPassive1Active());
        assertEquals(List.of(), told(again));
        // The player made by method_14556 keeps the skill and its 26.0 field_23716.
        class_3222 respawned = server.method_3760().method_14556(steve, false);
        assertEquals(Skill.Resistance, MyComponents.SKILL.get(respawned).getSkill());
        assertEquals(26.0, value(respawned, class_5134.field_23716));
    }

    @Test
    void joiningGivesTheSoulRecipeAndARandomSkill() {
        // A first join draws a skill other than None, announces it, and grants only the
        // soul_recipe id; with soul crafting off, a new player gets no recipes.
        class_3222 alex = server.method_3760().connect("Alex");
        Skill skill = MyComponents.SKILL.get(alex).getSkill();
        assertEquals(List.of("You have been granted the " + skill + " skill!"), told(alex));
        assertNotEquals(Skill.None, skill);
        assertEquals(java.util.Set.of(class_2960.method_60655("j_avatarsmp", "soul_recipe")), alex.recipes);
        WorldConfig.get().enableSoulCrafting = false;
        assertTrue(server.method_3760().connect("Herobrine").recipes.isEmpty());
    }

    @Test
    void clearingEffectsGivesThePermanentOnesBack() {
        // Once method_6012 has cleared the effects, the skill's infinite effects are present
        // again.
        steve.method_6012();
        assertTrue(infinite(class_1294.field_5907) && infinite(class_1294.field_5918));
    }

    @Test
    void strengthAndSpeedEffectsAreRefusedToPlayersUnlessEnabled() {
        // Players refuse field_5910 and field_5904 while a class_1309 accepts them, and field_5923
        // is still accepted; with both flags on, players accept them too.
        for (class_6880<class_1291> effect : List.of(class_1294.field_5910, class_1294.field_5904)) {
            assertFalse(steve.method_6092(new class_1293(effect, 200, 0, false, true)));
            assertTrue(new class_1309(steve.world, "Zombie").method_6092(new class_1293(effect, 200, 0, false, true)));
        }
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5923, 200, 0, false, true)));
        WorldConfig.get().enableStrengthEffect = true;
        WorldConfig.get().enableSpeedEffect = true;
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5910, 200, 0, false, true)));
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5904, 200, 0, false, true)));
    }
}
