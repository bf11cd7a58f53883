// Stand-in for Minecraft's PigEntity: breeds with carrots.
package net.minecraft;

public class class_1452 extends class_1429 {
    public class_1452(double x, double z) { super("pig", x, z); }

    @Override
    public boolean method_6481(class_1799 stack) { return "carrot".equals(stack.item); }
}
