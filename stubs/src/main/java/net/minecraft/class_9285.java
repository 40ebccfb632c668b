// Stand-in for Minecraft 1.21.1's AttributeModifiersComponent (intermediary class_9285): its attack damage modifier.
package net.minecraft;

public record class_9285(double attackDamage) {
}
