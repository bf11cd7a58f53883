// Stand-in launcher for the README's example: plays Fabric Loader, the game and Mod Menu around the mod's entrypoints.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_7529;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        // As Fabric Loader: create the entrypoints that fabric.mod.json names.
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints, "modmenu");

        // As the game: wheat in the off hand, three adult cows, a calf, a cow far off and two pigs.
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(0, 0);
        client.field_1724.hands[class_1268.field_5810.ordinal()] = new class_1799("wheat");
        class_1430 calf = new class_1430(0, 2);
        calf.baby = true;
        client.field_1687.entities.addAll(List.of(new class_1430(1, 0), new class_1430(-2, 1), new class_1430(0, -3), calf,
                new class_1430(15, 0), new class_1452(2, 2), new class_1452(-1, -1)));
        List<class_2596<?>> sent = client.method_1562().method_48296().sent;
        for (int tick = 1, printed = 0; tick <= 40; tick++) {
            client.method_1574();
            for (; printed < sent.size(); printed++) {
                class_2824 packet = (class_2824) sent.get(printed);
                System.out.println("tick " + tick + ": interact with " + packet.entity() + ", " + (packet.hand() == class_1268.field_5810 ? "off hand" : "main hand"));
            }
        }

        // As Mod Menu: open the config screen over a parent, type into its fields (the range out of bounds), press Done.
        class_437 parent = new class_437(class_2561.method_43471("menu.modmenu")) {};
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        Iterator<String> typed = List.of("10", "5", "12").iterator();
        class_4185 done = null;
        for (class_364 child : client.field_1755.method_25396()) {
            if (child instanceof class_7529 field) field.method_44400(typed.next());
            if (child instanceof class_4185 button) done = button;
        }
        done.method_25306();
        System.out.println("config/auto_breed.json:\n" + Files.readString(Path.of("config", "auto_breed.json")));
        System.out.println("showing: " + (client.field_1755 == parent ? "the parent screen" : client.field_1755));
    }

    private static Object create(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        return Class.forName(entrypoints.getAsJsonArray(key).get(0).getAsString()).getDeclaredConstructor().newInstance();
    }
}
