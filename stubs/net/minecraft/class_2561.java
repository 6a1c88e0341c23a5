// Stand-in for Minecraft's Text and MutableText
package net.minecraft;

import java.util.Arrays;

public class class_2561 {
    private String string;

    private class_2561(String string) { this.string = string; }
    public static class_2561 method_43470(String string) { return new class_2561(string); }
    /**
     * Appends the names as text, where Minecraft sets a style.
     */
    public class_2561 method_27695(class_124... formattings) { string += " " + Arrays.toString(formattings); return this; }
    public class_2561 method_27692(class_124 formatting) { return method_27695(formatting); }
    public String toString() { return string; }
}
