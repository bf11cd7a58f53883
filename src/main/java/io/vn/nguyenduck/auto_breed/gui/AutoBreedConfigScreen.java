/*
 * Builds a settings screen over the shared AutoBreedClient.CONFIG. It has a toggle button, three
 * number fields for base delay, random delay and range, each with a centered label above it, and a
 * done button at the bottom. The toggle writes config.enabled at once. The fields are read back
 * only when Done or Enter calls saveAndClose, which clamps each value, saves the config and
 * returns to the parent screen.
 */
package io.vn.nguyenduck.auto_breed.gui;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7529;
import net.minecraft.class_7842;

import org.joml.Vector2i;

@Environment(EnvType.CLIENT)
public class AutoBreedConfigScreen extends class_437 {

    private static final int FIELD_WIDTH = 150;
    private static final int FIELD_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 200;
    private static final int VERTICAL_SPACING = 30;

    private final class_437 parent;
    /**
     * The same object that FeedQueue and Ticker read through AutoBreedClient.CONFIG, so each
     * assignment made here affects them immediately, even before save runs.
     */
    private final AutoBreedConfig config;
    private class_4185 enabledButton;
    private class_7529 baseDelayField;
    private class_7529 randomDelayField;
    private class_7529 breedRangeField;

    public AutoBreedConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.auto_breed.config.title"));
        this.parent = parent;
        this.config = AutoBreedClient.CONFIG;
    }

    private class_2561 getStatusComponent(boolean enabled) {
        return class_2561.method_43471(
                enabled ? "options.auto_breed.enabled" : "options.auto_breed.disabled");
    }

    private class_4185 createButton(Vector2i start, Vector2i size, class_2561 text, class_4185.class_4241 callback) {
        return class_4185.method_46430(text, callback)
                .method_46433(start.x, start.y)
                .method_46437(size.x, size.y)
                .method_46431();
    }

    private class_7842 createCenterStringWidget(Vector2i start, class_2561 text) {
        class_7842 widget = new class_7842(text, this.field_22793);
        int textWidth = widget.method_25368();
        // Shifts the text left by half its width to center it; a 60-pixel label at centerX 200
        // starts at x 170.
        widget.method_48229(start.x - textWidth / 2, start.y);
        return widget;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Rows are stacked FIELD_HEIGHT plus VERTICAL_SPACING apart. With a height of 350, startY
        // is 50 and the three fields sit at y 100, 150 and 200, each label 15 pixels above its
        // field.
        int startY = this.field_22790 / 7;

        this.enabledButton = this.createButton(
                new Vector2i(centerX - FIELD_WIDTH / 2, startY),
                new Vector2i(FIELD_WIDTH, FIELD_HEIGHT),
                this.getStatusComponent(config.enabled),
                button -> toggleEnabled()
        );

        baseDelayField = createNumberField(centerX, startY + VERTICAL_SPACING + FIELD_HEIGHT);
        baseDelayField.method_44400(String.valueOf(config.baseDelayTicks));

        randomDelayField = createNumberField(centerX, startY + VERTICAL_SPACING * 2 + FIELD_HEIGHT * 2);
        randomDelayField.method_44400(String.valueOf(config.randomDelayTicks));

        breedRangeField = createNumberField(centerX, startY + VERTICAL_SPACING * 3 + FIELD_HEIGHT * 3);
        breedRangeField.method_44400(String.valueOf(config.breedRange));

        // Anchored 27 pixels above the bottom edge rather than to the rows, so on a 350-pixel
        // screen it sits at y 323.
        class_4185 doneButton = createButton(
                new Vector2i(centerX - FIELD_WIDTH / 2, this.field_22790 - 27),
                new Vector2i(FIELD_WIDTH, FIELD_HEIGHT),
                class_5244.field_24334,
                button -> saveAndClose()
        );

        method_37063(this.enabledButton);
        method_37063(baseDelayField);
        // The label's y comes from the field's y, so each field must be positioned before its
        // label is built.
        method_37063(this.createCenterStringWidget(
                new Vector2i(centerX, baseDelayField.method_46427() - 15),
                class_2561.method_43471("options.auto_breed.delay.base")
        ));

        method_37063(randomDelayField);
        method_37063(this.createCenterStringWidget(
                new Vector2i(centerX, randomDelayField.method_46427() - 15),
                class_2561.method_43471("options.auto_breed.delay.random")
        ));

        method_37063(breedRangeField);
        method_37063(this.createCenterStringWidget(
                new Vector2i(centerX, breedRangeField.method_46427() - 15),
                class_2561.method_43471("options.auto_breed.range")
        ));

        method_37063(doneButton);
    }

    private class_7529 createNumberField(int centerX, int y) {
        return class_7529.method_71507()
                .method_71508(centerX - FIELD_WIDTH / 2)
                .method_71512(y)
                .method_71509(this.field_22793, FIELD_WIDTH, FIELD_HEIGHT, class_2561.method_43473());
    }

    private void toggleEnabled() {
        config.enabled = !config.enabled;
        // Refreshes the label to show the new state. The change stays in memory, but config.save
        // is only called from saveAndClose.
        enabledButton.method_25355(getStatusComponent(config.enabled));
    }

    private void saveAndClose() {
        try {
            // Out-of-range numbers are clamped and unparsable text keeps the current value: "250"
            // becomes 100, and "abc" leaves baseDelayTicks unchanged. A random delay of 0 means
            // FeedQueue adds no jitter.
            config.baseDelayTicks = parseIntSafe(baseDelayField.method_44405(), config.baseDelayTicks, 1, 100);
            config.randomDelayTicks = parseIntSafe(randomDelayField.method_44405(), config.randomDelayTicks, 0, 100);
            config.breedRange = parseDoubleSafe(breedRangeField.method_44405(), config.breedRange, 1.0, 9.99);
            config.save();
            this.method_25419();
        } catch (NumberFormatException e) {
            // When this exception is caught, nothing is saved and the screen stays open.
            AutoBreedClient.LOGGER.warn("Invalid input in config field", e);
        }
    }

    private int parseIntSafe(String value, int defaultValue, int min, int max) {
        if (value == null || value.trim().isEmpty()) return defaultValue;
        try {
            // Integer.parseInt rejects surrounding spaces, so " 5" passes the blank check but
            // fails here and falls back to the default.
            int parsed = Integer.parseInt(value);
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private double parseDoubleSafe(String value, double defaultValue, double min, double max) {
        if (value == null || value.trim().isEmpty()) return defaultValue;
        try {
            double parsed = Double.parseDouble(value);
            // Example: "0.5" becomes 1.0 and "12" becomes 9.99.
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public void method_25419() {
        // With no client set there is no screen to switch to, so the call does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 257 is the Enter key
        if (keyCode == 257) {
            saveAndClose();
            // Returning true marks the key as handled, so it is not passed on to the superclass
            // handler.
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
