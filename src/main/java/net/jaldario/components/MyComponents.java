/*
 * Registers one component key for the skill data and attaches a PlayerSkillComponent to each
 * player through the registry callback. Other code reads the data with the key's get and pushes it
 * to clients with its sync.
 */
package net.jaldario.components;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class MyComponents implements EntityComponentInitializer {
  public static final ComponentKey<SkillComponent> SKILL =
      ComponentRegistry.getOrCreate(class_2960.method_60655("j_avatarsmp", "skill"), SkillComponent.class);

  @Override
  public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
    // ALWAYS_COPY carries the skill and passive flag over to the new player entity on respawn,
    // including after death.
    registry.registerForPlayers(SKILL, PlayerSkillComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
  }
}
