/*
 * Queues nearby animals and feeds them two at a time by sending an interaction packet for each,
 * with a randomized gap of ticks between feeds. Ticker calls enqueue for candidates and tick once
 * per client tick. Each tick drops entries that fail the distance or method_5805 check, then polls
 * a pair once the delay has elapsed. All state is static and shared, and clear empties the queue
 * and resets the last feed tick.
 */
package io.vn.nguyenduck.auto_breed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_2535;
import net.minecraft.class_2824;
import net.minecraft.class_638;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class FeedQueue {
    /**
     * Animals waiting to be fed, in the order they were found; each entry is also recorded in
     * QUEUED_ANIMALS.
     */
    private static final Queue<class_1429> FEED_QUEUE = new ArrayDeque<>();
    private static final Random RANDOM = new Random();
    /**
     * Lets enqueue refuse an animal that is already waiting. It must change together with
     * FEED_QUEUE: an animal left in this set but gone from the queue would be refused by enqueue.
     */
    private static final Set<class_1429> QUEUED_ANIMALS = new HashSet<>();

    private static int lastFeedTick = 0;
    /**
     * Read from CONFIG when the class first loads, so the config must exist before FeedQueue is
     * touched; after that only updateTiming changes it.
     */
    private static int nextDelayTicks = AutoBreedClient.CONFIG.baseDelayTicks;

    public static void enqueue(class_1429 animal) {
        if (!QUEUED_ANIMALS.contains(animal)) {
            FEED_QUEUE.offer(animal);
            QUEUED_ANIMALS.add(animal);
        }
    }

    public static void tick(class_638 world, class_1657 player, class_2535 connection, class_1268 hand) {
        cleanupFarEntities(player);

        int currentTick = getCurrentGameTick(world);
        // Example: with lastFeedTick 100 and nextDelayTicks 25, ticks 101 to 124 return here; at
        // tick 125 the difference is 25 and a pair is processed.
        if (currentTick - lastFeedTick < nextDelayTicks) return;

        processNextAnimal(connection, player, hand, currentTick);
    }

    private static void cleanupFarEntities(class_1657 player) {
        FEED_QUEUE.removeIf(e -> {
            boolean shouldRemove = isEntityTooFar(e, player);
            if (shouldRemove) {
                QUEUED_ANIMALS.remove(e);
            }
            return shouldRemove;
        });
        QUEUED_ANIMALS.removeIf(animal -> isEntityTooFar(animal, player));
    }

    private static boolean isEntityTooFar(class_1429 entity, class_1657 player) {
        if (!entity.method_5805()) return true;
        // The squared distance is compared with breedRange squared, which avoids a square root; a
        // breedRange of 4.0 gives a limit of 16.0.
        return entity.method_5858(player) > Math.pow(AutoBreedClient.CONFIG.breedRange, 2);
    }

    private static int getCurrentGameTick(class_638 world) {
        // Keeps the low 31 bits of the long game time so the result is a non-negative int.
        return (int) (world.method_8510() & 0x7FFFFFFF);
    }

    // Animals are fed in pairs so that they can breed with each other
    private static void processNextAnimal(class_2535 connection, class_1657 player, class_1268 hand, int currentTick) {
        // With an odd count, the last animal stays queued until another one arrives.
        if (FEED_QUEUE.size() >= 2) {
            var target1 = pollFeedQueue();
            var target2 = pollFeedQueue();
            // Both leave the set before processing, so Ticker can enqueue them again on a later
            // scan whether or not they get fed.
            QUEUED_ANIMALS.removeAll(List.of(target1, target2));
            processAnimal(target1, connection, player, hand, currentTick);
            processAnimal(target2, connection, player, hand, currentTick);
        }
    }

    private static void processAnimal(class_1429 target, class_2535 connection, class_1657 player, class_1268 hand, int currentTick) {
        if (target.method_5805() && target.method_6482()) {
            // A target that fails these checks sends nothing and leaves the timing unchanged, so
            // if neither animal in the pair is fed, the next tick goes straight on to the next
            // pair.
            if (isEntityTooFar(target, player)) return;

            sendInteractionPacket(connection, target, hand);
            updateTiming(currentTick);
        }
    }

    private static class_1429 pollFeedQueue() {
        return FEED_QUEUE.poll();
    }

    private static void sendInteractionPacket(@NotNull class_2535 connection, class_1429 target, class_1268 hand) {
        connection.method_10743(class_2824.method_34207(target, false, hand));
    }

    private static void updateTiming(int currentTick) {
        lastFeedTick = currentTick;
        nextDelayTicks = calculateNextDelay();
    }

    private static int calculateNextDelay() {
        // Random.nextInt needs a positive bound, hence the guard; a base of 20 and a random of 10
        // give a delay of 20 to 29 ticks.
        return AutoBreedClient.CONFIG.baseDelayTicks +
                (AutoBreedClient.CONFIG.randomDelayTicks > 0 ? RANDOM.nextInt(AutoBreedClient.CONFIG.randomDelayTicks) : 0);
    }

    public static void clear() {
        // nextDelayTicks keeps its last drawn value, so the first feed afterwards still waits that
        // long from tick 0.
        FEED_QUEUE.clear();
        QUEUED_ANIMALS.clear();
        // The next world's time may be lower than this one's, so the last feed is forgotten too.
        lastFeedTick = 0;
    }
}
