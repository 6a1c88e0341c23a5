// Stand-in for Minecraft's PlayerEntity
package net.minecraft;

public class class_1657 {
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) { this.world = world; }
    public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(0); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Casting truncates toward zero where Minecraft floors, so negative coordinates give a
     * different block.
     */
    public class_2338 method_24515() { return new class_2338((int) x, (int) y, (int) z); }
    public class_243 method_18798() { return velocity; }
    public class_1937 method_37908() { return world; }
    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_6092(class_1293 effect) { return world.events.add("effect: " + effect); }
    public void method_7353(class_2561 message, boolean overlay) { world.events.add("message: " + message + (overlay ? " (overlay)" : "")); }
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
    public void method_5651(class_2487 nbt) { method_5749(nbt); }
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}
    /**
     * Does nothing here, unlike Minecraft, where the full player tick runs.
     */
    public void method_5773() {}
}
