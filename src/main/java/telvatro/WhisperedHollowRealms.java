package telvatro;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import telvatro.item.WhisperedHollowRealmsItem;

public class WhisperedHollowRealms implements ModInitializer {
    /**
     * Also used, with hyphens turned into underscores, as the item path:
     * "whispered-hollow-realms-gdohg7ai" becomes "whispered_hollow_realms_gdohg7ai".
     */
    public static final String MOD_ID = "whispered-hollow-realms-gdohg7ai";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // The cursed item for the mod
    public static class_1792 WHISPERED_HOLLOW_REALMS_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Whispered Hollow Realms Mod!");

        // Register the cursed item
        class_2960 itemId = class_2960.method_60655(MOD_ID, MOD_ID.replace("-", "_"));
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // The key is set on these settings here and again inside registerItem. Both calls pass the
        // same key.
        WHISPERED_HOLLOW_REALMS_ITEM = registerItem(itemKey,
            settings -> new WhisperedHollowRealmsItem(settings),
            new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        // Add item to creative tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> {
                // The listener reads the static field when the tab is filled, so the field must
                // already be assigned. Registration above runs first.
                entries.method_45421(WHISPERED_HOLLOW_REALMS_ITEM);
            });

        LOGGER.info("Whispered Hollow Realms Mod initialized successfully!");
    }

    /**
     * Helper method to register items with proper registry key setup.
     *
     * @param key the registry key for the item
     * @param factory the item factory function
     * @param settings the item settings
     * @return the registered item
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
                                                   Function<class_1792.class_1793, T> factory,
                                                   class_1792.class_1793 settings) {
        // The key is put on the settings before the factory runs, so the item is built with the
        // key it is registered under.
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
