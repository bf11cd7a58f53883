// Stand-in for Minecraft's Screen: a size and the children added to it, no rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    private final List<class_364> children = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) {}

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_364> method_25396() { return children; }

    public void method_25419() { field_22787.method_1507(null); }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape (256) closes here; Minecraft's Screen also forwards keys to the focused
        // child and handles Tab navigation.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }
}
