// Stand-in for Minecraft's ClickableWidget: position, size and message, no rendering.
package net.minecraft;

/**
 * Unlike ClickableWidget, it neither renders nor handles mouse clicks.
 */
public abstract class class_339 implements class_364 {
    protected int x, y, width, height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    public class_2561 method_25369() { return message; }
}
