/*
 * Checks how a player's skill changes movement: in a cobweb after class_2560.method_9548 has been
 * called, in water and lava through method_6091, and when a class_1684 lands with method_7488.
 * Each helper first resets the position, velocity or fluid flags it reads, so calls in a row do
 * not affect each other.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;


import net.jaldario.components.MyComponents;
import net.jaldario.config.WorldConfig;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MovementTest extends Host {

    /**
     * Sets the skill, puts Steve at the origin, calls method_9548 and then moves by (1, 1, 1),
     * returning the new position: Strength ends at (0.25, 0.05, 0.25), Agility at (0.6, 1.0, 0.6)
     * and Avatar at 0.25 on each axis.
     */
    class_243 cobwebMove(Skill skill) {
        MyComponents.SKILL.get(steve).setSkill(skill);
        steve.pos = class_243.ZERO;
        new class_2560().method_9548(null, steve.world, null, steve);
        steve.move(new class_243(1, 1, 1));
        return steve.pos;
    }

    @Test
    void cobwebsSlowAgilityAndAvatarLess() {
        assertEquals(new class_243(0.25, 0.05, 0.25), cobwebMove(Skill.Strength));
        assertEquals(new class_243(0.6, 1.0, 0.6), cobwebMove(Skill.Agility));
        assertEquals(new class_243(0.25, 0.25, 0.25), cobwebMove(Skill.Avatar));
    }

    float swim(Skill skill, boolean water, boolean lava) {
        MyComponents.SKILL.get(steve).setSkill(skill);
        steve.touchingWater = water;
        steve.inLava = lava;
        steve.velocity = class_243.ZERO;
        steve.method_6091(new class_243(0, 0, 1));
        // Java evaluates the left operand first, so the z distance is read before the position is
        // reset to ZERO for the next call.
        return (float) steve.pos.z() - (float) (steve.pos = class_243.ZERO).z();
    }

    @Test
    void skillsSwimFasterInWaterAndLava() {
        // Against a base of 0.02, Agility gets 1.15 in water and 1.75 in lava, Avatar 1.10 and
        // 2.25, and Resistance 3.0 in lava only; Strength gets nothing, and Agility on land moves
        // 0.132, its field_23719 value in SkillTest.
        assertEquals(0.02F * 1.15F, swim(Skill.Agility, true, false), 1e-6);
        assertEquals(0.02F * 1.75F, swim(Skill.Agility, false, true), 1e-6);
        assertEquals(0.02F * 1.10F, swim(Skill.Avatar, true, false), 1e-6);
        assertEquals(0.02F * 2.25F, swim(Skill.Avatar, false, true), 1e-6);
        assertEquals(0.02F * 3.0F, swim(Skill.Resistance, false, true), 1e-6);
        assertEquals(0.02F, swim(Skill.Resistance, true, false), 1e-6);
        assertEquals(0.02F, swim(Skill.Strength, false, true), 1e-6);
        assertEquals(0.132F, swim(Skill.Agility, false, false), 1e-6);
    }

    @Test
    void enderPearlsTeleportOnlyWhenEnabled() {
        class_243 target = new class_243(10, 64, 10);
        // With enableEnderPearls off the landing leaves Steve at the origin; once it is on, the
        // same landing moves him to the target.
        new class_1684(steve.world, steve).method_7488(new class_239(target));
        assertEquals(class_243.ZERO, steve.pos);
        WorldConfig.get().enableEnderPearls = true;
        new class_1684(steve.world, steve).method_7488(new class_239(target));
        assertEquals(target, steve.pos);
    }
}
