// Stand-in for Minecraft's MutableText: holds its key.
package net.minecraft;

public record class_5250(String key) implements class_2561 {}
