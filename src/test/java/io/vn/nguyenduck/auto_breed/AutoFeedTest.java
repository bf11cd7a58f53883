/*
 * Drives the mod's client tick through the stub client and checks which interact packets reach the
 * stub connection. One client, world and packet log are shared by every test. Each test therefore
 * starts by disconnecting, which empties the mod's feed queue, and then resets the world time,
 * entities, player, off-hand wheat and config. fedAfter runs ticks and then reads back every
 * packet sent since that reset.
 */
package io.vn.nguyenduck.auto_breed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoFeedTest {
    private static final class_310 CLIENT = new class_310();
    private static final List<class_2596<?>> SENT = CLIENT.method_1562().method_48296().sent;
    private static final class_638 WORLD = new class_638();

    @BeforeAll
    static void start() {
        // Registers the tick and disconnect listeners once. The stub events keep every listener
        // for the whole run, so calling this per test would add another Ticker.
        new AutoBreedClient().onInitializeClient();
        CLIENT.field_1687 = WORLD;
    }

    @BeforeEach
    void joinWorld() {
        disconnect();
        WORLD.time = 100;
        WORLD.entities.clear();
        CLIENT.field_1724 = new class_746(0, 0);
        CLIENT.field_1724.hands[class_1268.field_5810.ordinal()] = new class_1799("wheat");
        SENT.clear();
        AutoBreedClient.CONFIG.enabled = true;
        AutoBreedClient.CONFIG.baseDelayTicks = 10;
        // With no random part, every wait is exactly baseDelayTicks, so tests can count ticks.
        AutoBreedClient.CONFIG.randomDelayTicks = 0;
        AutoBreedClient.CONFIG.breedRange = 4.5;
    }

    private static void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(CLIENT.method_1562(), CLIENT);
    }

    private static class_1430 cow(double x) {
        class_1430 cow = new class_1430(x, 0);
        WORLD.entities.add(cow);
        return cow;
    }

    /**
     * The log is cumulative since the last clear, and any packet that is not an interact packet
     * fails the cast.
     */
    private static List<class_1297> fedAfter(int ticks) {
        for (int i = 0; i < ticks; i++) CLIENT.method_1574();
        return SENT.stream().map(packet -> ((class_2824) packet).entity()).toList();
    }

    @Test
    void feedsEachAdultCowInRangeOnceWithTheOffHand() {
        class_1430 first = cow(1), second = cow(-2);
        // Only first and second qualify. The calf is a baby, the cow at x=5 is 25 squared blocks
        // away against 4.5² = 20.25, and the pig does not take wheat.
        cow(2).baby = true;
        cow(5);
        WORLD.entities.add(new class_1452(1, 0));

        fedAfter(3);

        assertEquals(List.of(class_2824.method_34207(first, false, class_1268.field_5810),
                class_2824.method_34207(second, false, class_1268.field_5810)), SENT);
    }

    @Test
    void feedsNothingWithAnEmptyOffHandOrWhileDisabled() {
        cow(1);
        cow(2);
        CLIENT.field_1724.hands[class_1268.field_5810.ordinal()] = class_1799.field_8037;
        assertEquals(List.of(), fedAfter(3));

        CLIENT.field_1724.hands[class_1268.field_5810.ordinal()] = new class_1799("wheat");
        AutoBreedClient.CONFIG.enabled = false;
        assertEquals(List.of(), fedAfter(3));
    }

    @Test
    void aLoneAnimalWaitsForASecondAndTheNextPairForTheDelay() {
        class_1430 first = cow(1);
        assertEquals(List.of(), fedAfter(5));
        class_1430 second = cow(2);
        assertEquals(List.of(first, second), fedAfter(2));
        // The base delay is 10 with no random part. Nine more ticks add nothing, and the tenth
        // feeds the pair again, making four packets.
        assertEquals(List.of(first, second), fedAfter(9));
        assertEquals(List.of(first, second, first, second), fedAfter(1));
    }

    @Test
    void skipsQueuedAnimalsThatDiedMovedAwayOrFellInLove() {
        class_1430 dead = cow(1), moved = cow(2), inLove = cow(3), fed = cow(-1);
        cow(-2);
        fedAfter(1);
        dead.alive = false;
        moved.pos = new class_243(9, 0, 0);
        inLove.field_6745 = 600;

        assertEquals(List.of(fed), fedAfter(1));
    }

    @Test
    void feedsNothingQueuedBeforeADisconnectNorWaitsForTheOldWorldsTime() {
        cow(1);
        cow(2);
        fedAfter(1);
        disconnect();
        WORLD.entities.clear();
        assertEquals(List.of(), fedAfter(3));

        class_1430 first = cow(1), second = cow(2);
        fedAfter(2);
        disconnect();
        // Moving time back 50 ticks, as a new world would, still gives a feed within two ticks.
        WORLD.time -= 50;
        SENT.clear();
        assertEquals(List.of(first, second), fedAfter(2));
    }
}
