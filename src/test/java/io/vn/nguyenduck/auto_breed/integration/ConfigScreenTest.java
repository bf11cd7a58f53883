/*
 * Opens the Mod Menu config screen through ModMenuIntegration over a fixed parent and drives its
 * widgets by position. The edit boxes, in screen order, are base delay, random delay and range;
 * button 0 is the on/off toggle and button 1 is Done. Each test deletes the config file and resets
 * the shared config first, so load() gives defaults until the screen saves.
 */
package io.vn.nguyenduck.auto_breed.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7529;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final AutoBreedConfig CONFIG = AutoBreedClient.CONFIG;
    private static final class_310 CLIENT = new class_310();
    private static final class_437 PARENT = new class_437(class_2561.method_43473()) {};

    @BeforeEach
    void open() throws IOException {
        // The stub loader resolves the config directory to ./config, so this is the exact file
        // that save() writes and load() reads.
        Files.deleteIfExists(Path.of("config", "auto_breed.json"));
        CONFIG.enabled = true;
        CONFIG.baseDelayTicks = 10;
        CONFIG.randomDelayTicks = 5;
        CONFIG.breedRange = 4.5;
        // Setting the screen runs its init at 427 by 240, which builds the widgets that children()
        // reads.
        CLIENT.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(PARENT));
    }

    private static <T> List<T> children(Class<T> type) {
        return CLIENT.field_1755.method_25396().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static void type(String... texts) {
        for (int i = 0; i < texts.length; i++) children(class_7529.class).get(i).method_44400(texts[i]);
    }

    private static void pressDone() {
        children(class_4185.class).get(1).method_25306();
    }

    private static List<Object> values(AutoBreedConfig config) {
        return List.of(config.enabled, config.baseDelayTicks, config.randomDelayTicks, config.breedRange);
    }

    @Test
    void doneSavesTheTypedValuesAndReturnsToTheParent() {
        assertEquals(List.of("10", "5", "4.5"), children(class_7529.class).stream().map(class_7529::method_44405).toList());
        type("20", "0", "6.5");
        pressDone();

        assertEquals(List.of(true, 20, 0, 6.5), values(CONFIG));
        assertEquals(List.of(true, 20, 0, 6.5), values(AutoBreedConfig.load()));
        assertSame(PARENT, CLIENT.field_1755);
    }

    @Test
    void enterSavesClampingOutOfRangeAndKeepingBlankOrUnparsableValues() {
        type("250", " ", "far");
        // 257 is GLFW's Enter key code.
        CLIENT.field_1755.method_25404(257, 0, 0);

        // 250 is clamped to 100, while the blank and unparsable fields keep 5 and 4.5 from the
        // config.
        assertEquals(List.of(true, 100, 5, 4.5), values(AutoBreedConfig.load()));
        assertSame(PARENT, CLIENT.field_1755);
    }

    @Test
    void onOffFlipsAtOnceButReachesTheFileOnlyOnSave() {
        class_4185 onOff = children(class_4185.class).get(0);
        onOff.method_25306();

        assertFalse(CONFIG.enabled);
        assertEquals(class_2561.method_43471("options.auto_breed.disabled"), onOff.method_25369());
        // With no file yet, loading gives the defaults.
        assertEquals(List.of(true, 10, 5, 4.5), values(AutoBreedConfig.load()));
        pressDone();
        assertFalse(AutoBreedConfig.load().enabled);
    }
}
