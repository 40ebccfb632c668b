// Stand-in for Minecraft 1.21.1's HitResult (intermediary class_239).
package net.minecraft;

public record class_239(class_243 pos) {
}
