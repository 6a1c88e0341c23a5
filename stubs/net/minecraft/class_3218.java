// Stand-in for Minecraft's ServerWorld
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(int light) { super(false, light); }
    public int method_65096(String particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        events.add("particles: " + count + " " + particle);
        // Returns count; Minecraft returns players reached.
        return count;
    }
}
