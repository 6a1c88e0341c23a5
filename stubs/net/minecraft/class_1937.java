// Stand-in for Minecraft's World: notes what happens
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public int light;
    public long time;
    public final List<String> events = new ArrayList<>();
    /**
     * A fixed seed makes every run draw the same numbers.
     */
    private final class_5819 random = new class_5819(0);

    public class_1937(boolean isClient, int light) { field_9236 = isClient; this.light = light; }
    public long method_8510() { return time; }
    /**
     * Gives one light level everywhere, ignoring the position, unlike Minecraft.
     */
    public int method_22339(class_2338 pos) { return light; }
    public class_5819 method_8409() { return random; }
    public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category,
                             float volume, float pitch) { events.add("sound: " + sound); }
}
