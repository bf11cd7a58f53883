// Stand-in for Minecraft's Entity: a kind, a position and whether it is alive.
package net.minecraft;

public class class_1297 implements class_5568 {
    public final String kind;
    public class_243 pos;
    public boolean alive = true;

    public class_1297(String kind, double x, double z) {
        this.kind = kind;
        this.pos = new class_243(x, 0, z);
    }

    /**
     * A settable flag here; in Minecraft it follows removal and, for living entities, health above
     * zero.
     */
    public boolean method_5805() { return alive; }

    public class_243 method_19538() { return pos; }

    public double method_5707(class_243 p) {
        double dx = pos.field_1352 - p.field_1352, dy = pos.field_1351 - p.field_1351, dz = pos.field_1350 - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5707(other.pos); }

    @Override
    public String toString() { return kind + " at (" + pos.field_1352 + ", " + pos.field_1350 + ")"; }
}
