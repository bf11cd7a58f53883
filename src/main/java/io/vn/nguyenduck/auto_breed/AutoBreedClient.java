package io.vn.nguyenduck.auto_breed;

import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;
import io.vn.nguyenduck.auto_breed.scheduler.Ticker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class AutoBreedClient implements ClientModInitializer {
    public static final String MOD_ID = "auto_breed";
    // Declared before CONFIG, since loading the config may log.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final AutoBreedConfig CONFIG = AutoBreedConfig.load();

    @Override
    public void onInitializeClient() {
        ClientTickEvents.START_CLIENT_TICK.register(new Ticker());
        // Animals queued in one world must not be fed in the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> FeedQueue.clear());
    }
}
