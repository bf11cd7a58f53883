// Stand-in for Minecraft's ClientWorld: a list of entities and a time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();
    public long time;

    public Iterable<class_1297> method_18112() { return entities; }

    public long method_8510() { return time; }
}
