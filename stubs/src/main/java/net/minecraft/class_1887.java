// Stand-in for Minecraft 1.21.1's Enchantment (intermediary class_1887): the items it supports.
package net.minecraft;

import java.util.Set;

public class class_1887 {
    private final Set<class_1792> supportedItems;

    public class_1887(Set<class_1792> supportedItems) { this.supportedItems = supportedItems; }
    public boolean method_8192(class_1799 stack) { return supportedItems.contains(stack.method_7909()); }
}
