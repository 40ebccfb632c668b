/*
 * Stores a player's chosen skill and one passive flag, and turns the skill into absolute attribute
 * values and effects taken from WorldConfig. setSkill stores the value, reapplies attributes
 * through update_attributes_based_on_skill, then syncs through MyComponents.SKILL. The update runs
 * on server players only and has two passes. It first resets the attributes it touches to the base
 * constants and removes matching skill effects. It then writes base plus bonus for the current
 * skill, so switching skills never stacks bonuses. readFromNbt and writeToNbt persist the skill by
 * enum name and the flag as a boolean.
 */
package net.jaldario.components;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.jaldario.Skill;
import net.jaldario.config.WorldConfig;
import net.jaldario.utils.PlayerAttributeUtils;

public class PlayerSkillComponent implements SkillComponent {
  /**
   * The player this component belongs to; attribute and effect calls go to it, and it is the
   * target of the sync.
   */
  private final class_1657 provider;
  private Skill skill = Skill.None;
  /**
   * Gates only the jump-strength bonus of Agility and Avatar, and only at the next
   * update_attributes_based_on_skill call; starts true so a new player gets the bonus.
   */
  private boolean passive1Active = true;

  // Default player attribute base values
  public static final double base_movement_speed = 0.10000000149011612;
  public static final double base_attack_speed = 4.0;
  public static final int base_health = 20;
  public static final double base_mining_speed = 1.0;
  public static final double base_attack_damage = 1.0;
  public static final double base_jump_strength = 0.41999998688697815;
  public static final double base_safe_fall_distance = 3.0;
  public static final double base_step_height = 0.6;

  public static final double base_entity_interaction_range = 3.0;
  public static final double base_block_interaction_range = 4.5;

  public PlayerSkillComponent(class_1657 provider) {
    this.provider = provider;
  }

  @Override
  public Skill getSkill() {
    return skill;
  }

  @Override
  public boolean isPassive1Active() {
    return passive1Active;
  }

  @Override
  public void setPassive1(boolean active) {
    passive1Active = active;
  }

  /**
   * Like setPassive1, this only flips the flag: no attributes are reapplied and no sync is sent,
   * so the jump bonus changes only when update_attributes_based_on_skill runs again.
   */
  @Override
  public void togglePassive1() {
    passive1Active = !passive1Active;
  }

  @Override
  public void setSkill(Skill skill) {
    this.skill = skill;
    update_attributes_based_on_skill();
    MyComponents.SKILL.sync(provider);
  }

  @Override
  public void update_attributes_based_on_skill() {
    // Each attribute is written as an absolute value, not an offset: Agility sets movement speed
    // to about 0.1 + 0.032 = 0.132 whatever it was before, so repeated calls give the same result.
    if (this.provider instanceof class_3222 serverprovider) {
      // RESET ALL attributes only for server players as modifying them while no one is looking is
      // useless and not synced by the server anyway if we modify non server players
      PlayerAttributeUtils.setAttribute(serverprovider, base_attack_damage,
          PlayerAttributeUtils.getAttackDamageAttribute(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_movement_speed,
          PlayerAttributeUtils.getMovementSpeedAttribute(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_attack_speed,
          PlayerAttributeUtils.getAttackSpeedAttribute(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_mining_speed,
          PlayerAttributeUtils.getBlockBreakingSpeedAttribute(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_jump_strength,
          PlayerAttributeUtils.getJumpStrength(serverprovider));
      // Max health is not reset for Resistance or Avatar because their branches write it anyway,
      // so for them it is set once, straight to 20 + 6 = 26 with the defaults, instead of first
      // dropping to 20. The skill is read back through the component key from the player.
      if (MyComponents.SKILL.get(serverprovider).getSkill() != Skill.Resistance
          && MyComponents.SKILL.get(serverprovider).getSkill() != Skill.Avatar) {
        PlayerAttributeUtils.setAttribute(serverprovider, base_health,
            PlayerAttributeUtils.getHealthAttribute(serverprovider));
      }
      PlayerAttributeUtils.setAttribute(serverprovider, base_safe_fall_distance,
          PlayerAttributeUtils.getSafeFallDistance(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_step_height,
          PlayerAttributeUtils.getStepHeight(serverprovider));

      // ALWAYS RESET
      PlayerAttributeUtils.setAttribute(serverprovider, base_entity_interaction_range,
          PlayerAttributeUtils.getEntityInteractionRange(serverprovider));
      PlayerAttributeUtils.setAttribute(serverprovider, base_block_interaction_range,
          PlayerAttributeUtils.getBlockInteractionRange(serverprovider));

      // These are the three effect types the branches below may add; each is removed only when the
      // player has it and the method_48559 check on it passes, so effects granted for a previous
      // skill go away, while ones of these types that fail the check are left alone.
      if (provider.method_6059(class_1294.field_5907)
          && provider.method_6112(class_1294.field_5907).method_48559()) {
        provider.method_6016(class_1294.field_5907);
      }
      if (provider.method_6059(class_1294.field_5918)
          && provider.method_6112(class_1294.field_5918).method_48559()) {
        provider.method_6016(class_1294.field_5918);
      }
      if (provider.method_6059(class_1294.field_5923)
          && provider.method_6112(class_1294.field_5923).method_48559()) {
        provider.method_6016(class_1294.field_5923);
      }

      // SET NEW attributes and effects for the current skill
      if (skill == Skill.Strength) {
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_attack_damage + WorldConfig.get().strengthDamage,
            PlayerAttributeUtils.getAttackDamageAttribute(serverprovider));
      } else if (skill == Skill.Agility) {
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_movement_speed + WorldConfig.get().agilitySpeed,
            PlayerAttributeUtils.getMovementSpeedAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_attack_speed + WorldConfig.get().agilityAttackSpeed,
            PlayerAttributeUtils.getAttackSpeedAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_mining_speed + WorldConfig.get().agilityMiningSpeed,
            PlayerAttributeUtils.getBlockBreakingSpeedAttribute(serverprovider));
        // With the flag off, jump strength stays at the reset base of about 0.42 instead of 0.42 +
        // 0.18 = 0.6.
        if (this.passive1Active) {
          PlayerAttributeUtils.setAttribute(serverprovider,
              base_jump_strength + WorldConfig.get().agilityJumpStrength,
              PlayerAttributeUtils.getJumpStrength(serverprovider));
        }
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_safe_fall_distance + WorldConfig.get().agilitySafeFallDistance,
            PlayerAttributeUtils.getSafeFallDistance(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_step_height + WorldConfig.get().agilityStepHeight,
            PlayerAttributeUtils.getStepHeight(serverprovider));

        PlayerAttributeUtils.setAttribute(serverprovider,
            base_block_interaction_range + WorldConfig.get().agilityAdditionalBlockReach,
            PlayerAttributeUtils.getBlockInteractionRange(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_entity_interaction_range + WorldConfig.get().agilityAdditionalEntityReach,
            PlayerAttributeUtils.getEntityInteractionRange(serverprovider));
        
        if (WorldConfig.get().agilityBreathUnderwater) {
          provider.method_6092(new class_1293(class_1294.field_5923, -1, 0, false, false));
        }
      } else if (skill == Skill.Resistance) {
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_health + WorldConfig.get().resistanceHealth,
            PlayerAttributeUtils.getHealthAttribute(serverprovider));
        // The config level minus one is passed, so the default level 1 is passed as 0 and level 2
        // as 1.
        provider.method_6092(new class_1293(class_1294.field_5907, -1,
            WorldConfig.get().resistanceLevel - 1, false, false));
        if (WorldConfig.get().enableResistanceFireResistance) {
          provider.method_6092(new class_1293(class_1294.field_5918, -1, 0, false, false));
        }
      } else if (skill == Skill.Avatar) {
        // Avatar combines damage, movement, mining and health bonuses with the same effect types,
        // each read from its own avatar settings; the defaults give damage 1 + 4 = 5, health 20 +
        // 6 = 26, safe fall 3 + 5 = 8 and step height unchanged at 0.6 + 0.0.
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_attack_damage + WorldConfig.get().avatarDamage,
            PlayerAttributeUtils.getAttackDamageAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_movement_speed + WorldConfig.get().avatarSpeed,
            PlayerAttributeUtils.getMovementSpeedAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_attack_speed + WorldConfig.get().avatarAttackSpeed,
            PlayerAttributeUtils.getAttackSpeedAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_health + WorldConfig.get().avatarHealth,
            PlayerAttributeUtils.getHealthAttribute(serverprovider));
        if (this.passive1Active) {
          PlayerAttributeUtils.setAttribute(serverprovider,
              base_jump_strength + WorldConfig.get().avatarJumpStrength,
              PlayerAttributeUtils.getJumpStrength(serverprovider));
        }
        provider.method_6092(new class_1293(class_1294.field_5907, -1,
            WorldConfig.get().avatarResistanceLevel - 1, false, false));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_safe_fall_distance + WorldConfig.get().avatarSafeFallDistance,
            PlayerAttributeUtils.getSafeFallDistance(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_mining_speed + WorldConfig.get().avatarMiningSpeed,
            PlayerAttributeUtils.getBlockBreakingSpeedAttribute(serverprovider));
        PlayerAttributeUtils.setAttribute(serverprovider,
            base_step_height + WorldConfig.get().avatarStepHeight,
            PlayerAttributeUtils.getStepHeight(serverprovider));
        if (WorldConfig.get().enableAvatarFireResistance) {
          provider.method_6092(new class_1293(class_1294.field_5918, -1, 0, false, false));
        }
        if (WorldConfig.get().avatarBreathUnderwater) {
          provider.method_6092(new class_1293(class_1294.field_5923, -1, 0, false, false));
        }
      }
    }
  }

  @Override
  public void readFromNbt(class_2487 tag, class_7225.class_7874 wrapperLookup) {
    // valueOf needs the exact constant name, which writeToNbt stores with name(); any other text
    // makes it throw IllegalArgumentException. Loading does not reapply attributes; that happens
    // only when update_attributes_based_on_skill is called.
    skill = Skill.valueOf(tag.method_10558("Skill"));
    // If the first call on the tag reports false, the flag falls back to true, the field's
    // default, instead of reading the stored boolean.
    passive1Active = !tag.method_10545("Passive1Active") || tag.method_10577("Passive1Active");
  }

  @Override
  public void writeToNbt(class_2487 tag, class_7225.class_7874 wrapperLookup) {
    tag.method_10582("Skill", this.skill.name());
    tag.method_10556("Passive1Active", this.passive1Active);
  }
}
