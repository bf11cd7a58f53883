// Stand-in for Minecraft's PlayerInteractEntityC2SPacket, interact form.
package net.minecraft;

/**
 * Holds the entity itself and compares by value; Minecraft's packet carries only the entity id.
 */
public record class_2824(class_1297 entity, boolean sneaking, class_1268 hand) implements class_2596<Void> {
    public static class_2824 method_34207(class_1297 entity, boolean sneaking, class_1268 hand) {
        return new class_2824(entity, sneaking, hand);
    }
}
