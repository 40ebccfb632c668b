// Stand-in for Minecraft 1.21.1's Profiler (intermediary class_3695).
package net.minecraft;

public interface class_3695 {
}
