// Stand-in for Minecraft 1.21.1's Vec3d (intermediary class_243).
package net.minecraft;

public record class_243(double x, double y, double z) {
    public static final class_243 ZERO = new class_243(0, 0, 0);

    public class_243 add(class_243 other) { return new class_243(x + other.x, y + other.y, z + other.z); }
    public class_243 multiply(class_243 other) { return new class_243(x * other.x, y * other.y, z * other.z); }
    public class_243 multiply(double factor) { return new class_243(x * factor, y * factor, z * factor); }
    public double lengthSquared() { return x * x + y * y + z * z; }
}
