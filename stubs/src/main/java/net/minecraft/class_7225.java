// Stand-in for Minecraft 1.21.1's RegistryWrapper and its WrapperLookup (intermediary class_7225, class_7874).
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
