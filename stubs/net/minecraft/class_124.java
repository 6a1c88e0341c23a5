// Stand-in for Minecraft's Formatting
package net.minecraft;

public enum class_124 {
    field_1064("dark_purple"), field_1056("italic"), field_1080("gray"), field_1063("dark_gray"),
    field_1054("yellow"), field_1078("blue"), field_1061("red"), field_1060("green");

    private final String name;

    class_124(String name) { this.name = name; }
    /**
     * Gives the lowercase name, unlike Minecraft's formatting code string.
     */
    public String toString() { return name; }
}
