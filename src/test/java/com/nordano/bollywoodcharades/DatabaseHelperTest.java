/*
 * Tests DatabaseHelper against a Robolectric application database: first-use seeding, coin and
 * timer updates, deck purchase, and reads from emptied tables. Each test builds a new helper after
 * clearing the static MainActivity.currentSettings. addCoins and BuyDeck read and change that
 * shared cache, so a value left by an earlier test would skew the coin totals.
 */
package com.nordano.bollywoodcharades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper db;

    @Before
    public void setUp() {
        MainActivity.currentSettings = null;
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunSeedsFourLockedDecksNamedAfterCategories() {
        Category[] seeded = {Category.SharukhKhan, Category.DeepikaPadukone, Category.SalmanKhan, Category.KareenaKapoor};
        ArrayList<Deck> decks = db.getDecks();
        assertEquals(seeded.length, decks.size());
        for (int i = 0; i < seeded.length; i++) {
            assertEquals(seeded[i].name(), decks.get(i).DeckName);
            assertEquals(100, decks.get(i).DeckCost);
            assertFalse(decks.get(i).Unlocked);
        }
    }

    @Test
    public void addCoinsLoadsStoredTotalThenRaisesCachedAndStored() {
        // With the cache null, this first call must load the stored total: 25 on top of the seeded
        // 100 gives 125, and 10 more gives 135, both cached and stored.
        db.addCoins(25);
        assertEquals(125, MainActivity.currentSettings.Coins);
        db.addCoins(10);
        assertEquals(135, MainActivity.currentSettings.Coins);
        assertEquals(135, db.getSettings().Coins);
    }

    @Test
    public void changeTimerIsReadBackBySettings() {
        db.changeTimer(90);
        assertEquals(90, db.getSettings().Timer);
    }

    @Test
    public void buyDeckUnlocksOnlyThatDeckAndAddsTheNegativeCost() {
        // BuyDeck changes the cached settings, so they are loaded first. The deck at index 1 costs
        // 100, so passing -100 takes the seeded 100 coins to 0.
        MainActivity.currentSettings = db.getSettings();
        Deck bought = db.getDecks().get(1);
        assertTrue(db.BuyDeck(bought, -bought.DeckCost));
        for (Deck d : db.getDecks()) {
            // Only the bought deck's flag may flip; every other deck stays locked.
            assertEquals(d.DeckId == bought.DeckId, d.Unlocked);
        }
        assertEquals(0, MainActivity.currentSettings.Coins);
        assertEquals(0, db.getSettings().Coins);
    }

    @Test
    public void emptyTablesGiveUnfilledSettingsAndNoDecks() {
        // With no Settings row, getSettings returns a holder whose fields keep Java's zero
        // defaults.
        SQLiteDatabase writable = db.getWritableDatabase();
        writable.delete("Settings", null, null);
        writable.delete("Decks", null, null);
        writable.close();
        SettingClass settings = db.getSettings();
        assertEquals(0, settings.SettingId);
        assertEquals(0, settings.Coins);
        assertEquals(0, settings.Timer);
        assertTrue(db.getDecks().isEmpty());
    }
}
