// Stand-in for Minecraft's AnimalEntity: a baby flag and love ticks.
package net.minecraft;

public abstract class class_1429 extends class_1297 {
    public boolean baby;
    public int field_6745;

    protected class_1429(String kind, double x, double z) { super(kind, x, z); }

    public boolean method_6109() { return baby; }

    public boolean method_6482() { return field_6745 <= 0; }

    public boolean method_6479() { return field_6745 > 0; }

    public abstract boolean method_6481(class_1799 stack);
}
