/*
 * Keeps the mod's settings as public fields and moves them to and from a pretty-printed JSON file
 * named after the mod id in the loader's config directory. Gson maps fields by name, so the field
 * names are the file's keys. load falls back to defaults on read or parse errors, and save creates
 * the directory first and logs a failure instead of throwing.
 */
package io.vn.nguyenduck.auto_breed.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class AutoBreedConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(AutoBreedClient.MOD_ID + ".json");

    public boolean enabled = true;
    public int baseDelayTicks = 10;
    public int randomDelayTicks = 5;
    public double breedRange = 4.5;

    /**
     * Reads the config file; a missing, empty or unreadable file gives the defaults.
     */
    public static AutoBreedConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                // Gson returns null for an empty file, which is why there is a null check. Keys
                // absent from the file keep their field initializers, because the implicit
                // no-argument constructor runs first.
                AutoBreedConfig config = GSON.fromJson(reader, AutoBreedConfig.class);
                if (config != null) return config;
            } catch (IOException | JsonParseException e) {
                AutoBreedClient.LOGGER.error("Could not read " + PATH, e);
            }
        }
        return new AutoBreedConfig();
    }

    public void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(this));
        } catch (IOException e) {
            AutoBreedClient.LOGGER.error("Could not write " + PATH, e);
        }
    }
}
