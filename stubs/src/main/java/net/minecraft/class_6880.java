// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880): a registered value, equal only to itself.
package net.minecraft;

public final class class_6880<T> {
    public final T value;

    public class_6880(T value) { this.value = value; }
}
