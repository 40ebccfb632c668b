/*
 * Lists the five possible player skills. Their declaration order sets the ordinals that
 * test_random uses to index its counters.
 */
package net.jaldario;

public enum Skill {
    None,
    Strength,
    Agility,
    Resistance,
    Avatar
}
