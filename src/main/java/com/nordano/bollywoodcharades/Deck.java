/*
 * Plain holder for one deck row, filled in by DatabaseHelper.getDecks.
 */
package com.nordano.bollywoodcharades;

public class Deck {
    public long DeckId;
    public String DeckName;
    public int DeckCost;
    public boolean Unlocked;
}
