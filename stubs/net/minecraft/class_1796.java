// Stand-in for Minecraft's ItemCooldownManager, without ticking
package net.minecraft;

import java.util.HashMap;

public class class_1796 extends HashMap<class_1792, Integer> {
    public void method_62835(class_1799 stack, int duration) { put(stack.method_7909(), duration); }
}
