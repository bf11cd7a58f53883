// Stand-in for Minecraft's CowEntity: breeds with wheat.
package net.minecraft;

public class class_1430 extends class_1429 {
    public class_1430(double x, double z) { super("cow", x, z); }

    @Override
    public boolean method_6481(class_1799 stack) { return "wheat".equals(stack.item); }
}
