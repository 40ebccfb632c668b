/*
 * Declares the per-player skill contract: read and change the skill, read, set or flip the passive
 * flag, reapply attributes, and read or write NBT. Extending AutoSyncedComponent lets the key's
 * sync call send the component to clients.
 */
package net.jaldario.components;

import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.jaldario.Skill;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public interface SkillComponent extends AutoSyncedComponent, Component {
  Skill getSkill();

  boolean isPassive1Active();

  void togglePassive1();

  void setPassive1(boolean active);

  void setSkill(Skill skill);

  void update_attributes_based_on_skill();

  // NBT data functions
  void readFromNbt(class_2487 tag, class_7225.class_7874 wrapperLookup);

  void writeToNbt(class_2487 tag, class_7225.class_7874 wrapperLookup);
}
