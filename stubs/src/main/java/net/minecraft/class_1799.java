// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799); EMPTY holds no item.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return isEmpty() ? null : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    // isEnchantable: a damageable item
    public boolean method_7923() { return !isEmpty() && item.maxDamage > 0; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public class_1799 copy() { return new class_1799(item, count); }
}
