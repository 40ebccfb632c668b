// Stand-in for Minecraft 1.21.1's RegistryKey (intermediary class_5321), equal only to itself.
package net.minecraft;

public final class class_5321<T> {
}
