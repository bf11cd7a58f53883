// Stand-in for Minecraft's PlayerEntity: a stack per hand.
package net.minecraft;

public class class_1657 extends class_1297 {
    public final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    public class_1657(double x, double z) { super("player", x, z); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
}
