/*
 * Holds each tunable setting as a public field with a default, shared through one static instance.
 * PlayerSkillComponent reads the skill values as additive bonuses, calling get() afresh each time
 * it reapplies attributes. setInstance swaps the whole object, so later get() calls see the new
 * values, but attributes already applied keep the old ones until the next update.
 */
package net.jaldario.config;

public class WorldConfig {
  // Loader Settings
  public int maceLimit = 3;
  public int maceCooldown = 80;
  public boolean enableMaceEnchantments = false;
  public boolean enableEnderPearls = false;
  public boolean enableSpeedEffect = false;
  public boolean enableStrengthEffect = false;
  public boolean enableSoulCrafting = true;
  public boolean onlyAlivePlayersCanGetAvatar = true;
  public boolean enableNetheriteArmor = false;

  // Skill Settings
  public String _comment_Skills = "All skill values are additive bonuses applied on top of base player stats. So for example +0.025 speed means base speed + 0.025";

  // Strength
  public double strengthDamage = 4.0; // actually +4 dmg, base player damage is 1.
  public double strengthBypassResistancePercentage = 0.5; // 50%

  // Agility
  public double agilitySpeed = 0.032; // +0.032 bonus, 0.1 base = 0.132 total
  public double agilityAttackSpeed = 0.2; // +0.2 = 4.2, +5% attack speed
  public double agilityMiningSpeed = 0.4; // +0.4 = 1.4, +40% mining speed
  public double agilityJumpStrength = 0.18; // +0.18 = 0.6, +42.85% jump force
  public double agilitySafeFallDistance = 10.0; // +10 blocks, 3 base = 13 total safe fall
  public double agilityStepHeight = 0.4; // +0.4 = 1.0, normal = 0.6
  public double agilityDodgeChance = 0.10; // 10% chance to dodge attacks
  /**
   * Reach bonuses: block reach 4.5 + 0.5 = 5.0 and entity reach 3.0 + 0.1 = 3.1 by default; no
   * other skill changes reach.
   */
  public double agilityAdditionalBlockReach = 0.5;
  public double agilityAdditionalEntityReach = 0.1;
  // Multiplier of base speed when swimming
  public double agilitySwimSpeedMultiplier = 1.15;
  public double agilityLavaSwimSpeedMultiplier = 1.75;
  public boolean agilityBreathUnderwater = true;
  public String _comment_AgilityCobweb = "Cobweb speed multipliers work by multiplying the default cobweb speed reduction. For example, default horizontal speed in cobwebs is 0.15x normal speed. A multiplier of 2.4 means new horizontal speed is 0.25 * 2.4 = 0.6 normal speed.";
  public double agilityCobwebHorizontalSpeedMultiplier = 2.4;
  public double agilityCobwebVerticalSpeedMultiplier = 8.0;
  // Maximum speed (multiplier of base speed) one can reach in cobwebs with agility
  // e.g. 1.0 means cannot go faster than normal walking speed inside cobwebs
  public String _comment_AgilityMaxCobweb = "These settings cap the maximum speed a player can have in cobwebs. 1 - normal player speed. It is used to prevent accidental ability to go faster in cobwebs than not in cobwebs.";
  public double agilityMaxCobwebHorizontalSpeedMultiplier = 1.0;
  public double agilityMaxCobwebVerticalSpeedMultiplier = 1.0;

  // Resistance
  public int resistanceHealth = 6; // Result: 20 + 6 = 26 HP
  /**
   * Passed to the effect as this value minus one: 1 becomes 0, 2 becomes 1.
   */
  public int resistanceLevel = 1;
  public double resistanceLavaSwimSpeedMultiplier = 3.0;
  public boolean enableResistanceFireResistance = true;

  // Avatar
  public boolean avatarPostDeathTransfer = true;
  /**
   * Integer bonus added to the 1.0 base damage: 4 gives 5.0 total, the same as strengthDamage's
   * default.
   */
  public int avatarDamage = 4;
  public double avatarSpeed = 0.032;
  public double avatarAttackSpeed = 0.2;
  public double avatarMiningSpeed = 0.4;
  public double avatarJumpStrength = 0.18;
  /**
   * 5 blocks over the 3-block base gives 8, less than Agility's 13.
   */
  public double avatarSafeFallDistance = 5.0;
  /**
   * 0 leaves step height at the base 0.6.
   */
  public double avatarStepHeight = 0.0;
  public double avatarSwimSpeedMultiplier = 1.10;
  public double avatarLavaSwimSpeedMultiplier = 2.25;
  public String _comment_AvatarCobweb = "Cobweb speed multipliers work by multiplying the default cobweb speed reduction. For example, default horizontal speed in cobwebs is 0.15x normal speed. A multiplier of 2.4 means new horizontal speed is 0.25 * 2.4 = 0.6 normal speed.";
  public double avatarCobwebHorizontalSpeedMultiplier = 1.0;
  public double avatarCobwebVerticalSpeedMultiplier = 1.0;
  public double avatarMaxCobwebHorizontalSpeedMultiplier = 1.0;
  public double avatarMaxCobwebVerticalSpeedMultiplier = 1.0;
  /**
   * Added to the base 20 health for 26 HP by default; for Avatar, max health is written only once,
   * directly to this total.
   */
  public int avatarHealth = 6;
  /**
   * Passed minus one, as with resistanceLevel.
   */
  public int avatarResistanceLevel = 1;
  public boolean enableAvatarFireResistance = true;
  public boolean avatarBreathUnderwater = true;

  // Static Instance
  private static WorldConfig INSTANCE = new WorldConfig();

  /**
   * Returns the current instance, so callers should call get() at each use rather than keep the
   * result, or they miss a later setInstance.
   */
  public static WorldConfig get() {
    return INSTANCE;
  }

  public static void setInstance(WorldConfig config) {
    INSTANCE = config;
  }
}
