// Stand-in for Minecraft's EditBoxWidget and its builder: holds its text.
package net.minecraft;

public class class_7529 extends class_339 {
    private String text = "";

    class_7529(int x, int y, int width, int height, class_2561 placeholder) { super(x, y, width, height, placeholder); }

    public static class_11383 method_71507() { return new class_11383(); }

    /**
     * Stores the text unchanged; Minecraft's edit box also truncates to its limit and calls its
     * change listener.
     */
    public void method_44400(String text) { this.text = text; }

    public String method_44405() { return text; }

    public static class class_11383 {
        private int x, y;

        public class_11383 method_71508(int x) {
            this.x = x;
            return this;
        }

        public class_11383 method_71512(int y) {
            this.y = y;
            return this;
        }

        public class_7529 method_71509(class_327 textRenderer, int width, int height, class_2561 placeholder) {
            return new class_7529(x, y, width, height, placeholder);
        }
    }
}
