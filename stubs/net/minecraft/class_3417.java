// Stand-in for Minecraft's SoundEvents
package net.minecraft;

/**
 * Strings, not sound events.
 */
public interface class_3417 {
    String field_14696 = "entity.enderman.ambient";
    String field_14713 = "entity.enderman.scream";
    String field_14967 = "entity.enderman.stare";
}
