// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (intermediary class_3244).
package net.minecraft;

public record class_3244(class_3222 method_32311) {
}
