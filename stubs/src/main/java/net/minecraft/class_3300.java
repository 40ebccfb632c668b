// Stand-in for Minecraft 1.21.1's ResourceManager (intermediary class_3300).
package net.minecraft;

public interface class_3300 {
}
