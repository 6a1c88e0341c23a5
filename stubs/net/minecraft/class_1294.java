// Stand-in for Minecraft's StatusEffects
package net.minecraft;

/**
 * Plain strings here; Minecraft uses registry entries.
 */
public interface class_1294 {
    String field_5925 = "night_vision";
    String field_5907 = "resistance";
    String field_5906 = "slow_falling";
    String field_5916 = "nausea";
    String field_5911 = "weakness";
    String field_5919 = "blindness";
}
