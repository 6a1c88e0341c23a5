// Stand-in for Minecraft's ParticleTypes
package net.minecraft;

public interface class_2398 {
    String field_11214 = "portal";
    String field_22246 = "soul_fire_flame";
    String field_11251 = "smoke";
}
