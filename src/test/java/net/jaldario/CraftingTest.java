/*
 * Checks the mod's crafting rules by filling class_1714 tables, a class_8886 and a class_4862 with
 * single-item stacks looked up by id. The soul recipe depends on enableSoulCrafting, mace crafting
 * is counted up to maceLimit and the count survives a restart, a class_8886 never gives a mace,
 * the mace item has fixed components and is not enchantable, and the netherite armor smithing
 * recipes exist only when enabled. An empty result means the recipe was refused.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.jaldario.config.WorldConfig;
import net.jaldario.items.ModItems;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class CraftingTest extends Host {

    /**
     * Builds a one-item stack from the item registered in class_7923.field_41178 under the given
     * id.
     */
    static class_1799 stack(String item) {
        return new class_1799(class_7923.field_41178.get(class_2960.of(item)), 1);
    }

    /**
     * Fills a fresh table with the items in the given order and takes the result with
     * quickMoveResult, so refused crafts come back empty.
     */
    class_1799 craft(String... items) {
        class_1714 table = new class_1714(steve);
        table.setInput(List.of(items).stream().map(CraftingTest::stack).toArray(class_1799[]::new));
        return table.quickMoveResult();
    }

    @Test
    void theSoulIsCraftedUnlessSoulCraftingIsOff() {
        assertSame(ModItems.SOUL_ITEM, craft("soul_sand", "ghast_tear").method_7909());
        WorldConfig.get().enableSoulCrafting = false;
        assertTrue(craft("soul_sand", "ghast_tear").isEmpty());
    }

    @Test
    void macesAreCountedUpToTheLimitAndTheCountIsSavedWithTheWorld() throws Exception {
        WorldConfig.get().maceLimit = 2;
        assertSame(class_1802.field_49814, craft("heavy_core", "breeze_rod").method_7909());
        // Taking the result counts as one crafted mace.
        assertEquals(List.of("Total Maces Crafted: 1"), run(server, null, "/get_mace_amount"));
        // Taking the result through takeResult also counts, bringing the total to the limit of 2,
        // so the third craft below comes back empty.
        class_1714 table = new class_1714(steve);
        table.setInput(stack("heavy_core"), stack("breeze_rod"));
        assertFalse(table.takeResult().isEmpty());
        assertTrue(craft("heavy_core", "breeze_rod").isEmpty());
        // After saving, a second server started on the same world folder reads the count back as
        // 2.
        server.save();
        assertEquals(List.of("Total Maces Crafted: 2"), run(start(world), null, "/get_mace_amount"));
    }

    @Test
    void aCrafterNeverCraftsAMaceButCraftsOtherRecipes() {
        class_8886 crafter = new class_8886();
        crafter.input.stacks.addAll(List.of(stack("heavy_core"), stack("breeze_rod")));
        // Called with null for all but the world argument; the mace inputs eject nothing while the
        // soul inputs eject the soul item.
        crafter.method_54478(null, server.method_3847(class_1937.field_25179), null);
        assertEquals(List.of(), crafter.ejected);
        crafter.input.stacks.clear();
        crafter.input.stacks.addAll(List.of(stack("soul_sand"), stack("ghast_tear")));
        crafter.method_54478(null, server.method_3847(class_1937.field_25179), null);
        assertSame(ModItems.SOUL_ITEM, crafter.ejected.get(0).method_7909());
    }

    @Test
    void theMaceIsUnbreakableFireproofStrongerAndNotEnchantableUnlessEnabled() {
        class_1799 mace = new class_1799(class_1802.field_49814, 1);
        class_1887 enchantment = new class_1887(Set.of(class_1802.field_49814));
        // field_49630 holds class_9300(true), the item is fireproof and method_59532 gives 10.0
        // attack damage.
        assertEquals(new class_9300(true), class_1802.field_49814.components.get(class_9334.field_49630));
        assertTrue(class_1802.field_49814.fireproof);
        assertEquals(10.0, class_9362.method_59532().attackDamage());
        // The enchantment lists the mace as supported and still refuses it, while an item with 250
        // max damage is method_7923 below, so the refusal is specific to the mace.
        assertFalse(mace.method_7923() || enchantment.method_8192(mace));
        assertTrue(new class_1799(new class_1792(new class_1792.class_1793().maxDamage(250)), 1).method_7923());
        // The same stack becomes enchantable once the flag is set, so the flag is read at each
        // call.
        WorldConfig.get().enableMaceEnchantments = true;
        assertTrue(mace.method_7923() && enchantment.method_8192(mace));
    }

    @Test
    void netheriteArmorRecipesAreRemovedUnlessEnabled() throws Exception {
        class_4862 smithing = new class_4862(steve);
        smithing.input.stacks.addAll(List.of(stack("netherite_upgrade_smithing_template"), stack("diamond_helmet"), stack("netherite_ingot")));
        // Template, diamond helmet and ingot give an empty result; none of the four netherite
        // armor smithing recipe ids is registered, while the mace recipe still is.
        smithing.method_24928();
        assertTrue(smithing.result.method_5438(0).isEmpty());
        for (String armor : List.of("helmet", "chestplate", "leggings", "boots")) {
            assertTrue(server.method_3772().method_8130(class_2960.of("netherite_" + armor + "_smithing")).isEmpty());
        }
        assertTrue(server.method_3772().method_8130(class_2960.of("mace")).isPresent());
        WorldConfig.get().enableNetheriteArmor = true;
        // The flag takes effect only for a server created after it is set, which then has the
        // helmet recipe.
        assertTrue(new MinecraftServer(world).method_3772().method_8130(class_2960.of("netherite_helmet_smithing")).isPresent());
    }
}
