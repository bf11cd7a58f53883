/*
 * At the start of each client tick, when the mod is enabled and a world, player and connection
 * exist, this lets FeedQueue send any feed that is due and then scans for animals to queue. The
 * scan groups nearby animals by class and keeps those where method_6109 is false and method_6482
 * or method_6479 is true. A whole group is enqueued when its first animal accepts the item in hand
 * slot class_1268.field_5810. Feeding runs before the scan, so animals found on one tick are fed
 * on a later one at the earliest.
 */
package io.vn.nguyenduck.auto_breed.scheduler;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.FeedQueue;
import io.vn.nguyenduck.auto_breed.utils.EntityUtils;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1429;
import net.minecraft.class_1799;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class Ticker implements ClientTickEvents.StartTick {
    @Override
    public void onStartTick(class_310 client) {
        if (!AutoBreedClient.CONFIG.enabled
                || client.field_1687 == null
                || client.field_1724 == null
        ) {
            return;
        }

        final class_634 networkHandler = client.method_1562();
        if (networkHandler == null) return;

        final class_2535 connection = networkHandler.method_48296();

        if (connection == null) return;

        FeedQueue.tick(client.field_1687, client.field_1724, connection, class_1268.field_5810);
        processAnimals(client);
    }

    private void processAnimals(class_310 client) {
        final class_638 world = client.field_1687;
        final class_746 player = client.field_1724;

        if (world == null) return;
        if (player == null) return;

        final class_1799 item = player.method_5998(class_1268.field_5810);
        if (item.method_7960()) return;

        // The radius is passed squared to match FeedQueue's distance check; a breedRange of 4.0
        // gives 16.0.
        HashMap<Class<class_1429>, List<class_1429>> entityMap = EntityUtils.getAnimalEntityMapByClass(
                world,
                player.method_19538(),
                AutoBreedClient.CONFIG.breedRange * AutoBreedClient.CONFIG.breedRange,
                (animalEntity) -> (
                        !animalEntity.method_6109()
                                && (animalEntity.method_6482() || animalEntity.method_6479())
                )
        );
        entityMap.forEach((animalClass, animals) -> {
            if(animals.isEmpty()){
                return;
            }
            class_1429 firstAnimal = animals.get(0);
            // Only the first animal is tested against the item, and the answer applies to its
            // whole class. Since enqueue skips animals already queued, rescanning every tick adds
            // no duplicates.
            if (firstAnimal.method_6481(item)) animals.forEach(FeedQueue::enqueue);
        });
    }
}
