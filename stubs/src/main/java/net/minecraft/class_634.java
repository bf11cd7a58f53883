// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
    public final class_2535 connection = new class_2535();

    public class_2535 method_48296() { return connection; }
}
