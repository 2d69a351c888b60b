/*
 * Keeps the game's settings (timer and coins) and its purchasable decks in a local SQLite
 * database, creating both tables with seed rows the first time it is opened. Settings live in a
 * single row, so the settings updates pass no WHERE clause and rewrite that row. Coin changes go
 * through MainActivity.currentSettings, a shared in-memory copy that each change is written back
 * from. addCoins loads that copy via getSettings when it is null, while BuyDeck expects it to be
 * loaded already. Each method opens and closes its own database handle.
 */
package com.nordano.bollywoodcharades;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "BollywoodCharade";
    private static final int DATABASE_VERSION=1;

    // Setting DB Field Name
    private static final String DB_SETTING_TABLE = "Settings";
    private static final String DB_SETTING_ID = "SettingId";
    private static final String DB_SETTING_TIMER = "Timer";
    private static final String DB_SETTING_COINS = "Coins";


    // Deck DB Field Name
    private static final String DB_DECK_TABLE = "Decks";
    private static final String DB_DECK_ID = "DeckId";
    private static final String DB_DECK_NAME = "DeckName";
    private static final String DB_DECK_COST = "Cost";
    private static final String DB_DECK_UNLOCKED = "Unlocked";

    /**
     * Passing no cursor factory uses the default cursors, and version 1 means onCreate runs only
     * when the database file does not exist yet.
     */
    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME,  null,  DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //  Create and Initailze Tables
        db.execSQL("CREATE TABLE " + DB_SETTING_TABLE + " (" + DB_SETTING_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DB_SETTING_TIMER + " INTEGER NOT NULL DEFAULT 0," +
                DB_SETTING_COINS + " INTEGER NOT NULL DEFAULT 0 " +")");

        // Seeds the only settings row, with 100 starting coins and a 60 timer, so later updates
        // always have a row to change.
        db.execSQL("INSERT INTO " + DB_SETTING_TABLE +" ("+DB_SETTING_COINS + "," + DB_SETTING_TIMER + ") VALUES (100, 60)");

        db.execSQL("CREATE TABLE " + DB_DECK_TABLE + " (" + DB_DECK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DB_DECK_NAME + " TEXT," +
                DB_DECK_COST + " INTEGER NOT NULL DEFAULT 0," +
                DB_DECK_UNLOCKED + " INTEGER NOT NULL DEFAULT 0 " +")");

        // The enum constant is concatenated by name, so the stored DeckName is, for example,
        // SharukhKhan. Unlocked falls back to its default 0, so every seeded deck starts locked at
        // a cost of 100.
        db.execSQL("INSERT INTO " + DB_DECK_TABLE +" ("+DB_DECK_NAME + "," + DB_DECK_COST + ") VALUES ('"+ Category.SharukhKhan +"', 100)");
        db.execSQL("INSERT INTO " + DB_DECK_TABLE +" ("+DB_DECK_NAME + "," + DB_DECK_COST + ") VALUES ('"+ Category.DeepikaPadukone +"', 100)");
        db.execSQL("INSERT INTO " + DB_DECK_TABLE +" ("+DB_DECK_NAME + "," + DB_DECK_COST + ") VALUES ('"+ Category.SalmanKhan +"', 100)");
        db.execSQL("INSERT INTO " + DB_DECK_TABLE +" ("+DB_DECK_NAME + "," + DB_DECK_COST + ") VALUES ('"+ Category.KareenaKapoor +"', 100)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Accepts positive or negative amounts: with 100 coins, addCoins(25) leaves 125 in memory and
     * in the table.
     */
    public void addCoins(int NewCoins){
        if(MainActivity.currentSettings == null){
            MainActivity.currentSettings = getSettings();
        }
        // Changes the shared copy first and then persists it, so the in-memory value and the table
        // stay equal.
        MainActivity.currentSettings.Coins += NewCoins;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv =new ContentValues();
        cv.put(DB_SETTING_COINS, MainActivity.currentSettings.Coins);
        db.update(DB_SETTING_TABLE, cv, null, null);
        db.close();
    }

    /**
     * Only the timer column is written; the in-memory settings copy is left as it was.
     */
    public void changeTimer(int timer){
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv =new ContentValues();
        cv.put(DB_SETTING_TIMER,timer);

        db.update(DB_SETTING_TABLE, cv, null, null);
        db.close();
    }

    /**
     * Reads only the first row. If the table is empty, the returned object keeps the values of a
     * freshly created SettingClass.
     */
    public SettingClass getSettings() {
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * from " + DB_SETTING_TABLE,null);
        SettingClass ThisSettingClass = new SettingClass();
        if(cursor.moveToFirst()){
            ThisSettingClass.SettingId=cursor.getLong(cursor.getColumnIndex(DB_SETTING_ID));
            ThisSettingClass.Timer = cursor.getInt(cursor.getColumnIndex(DB_SETTING_TIMER));
            ThisSettingClass.Coins = cursor.getInt(cursor.getColumnIndex(DB_SETTING_COINS));
        }
        cursor.close();
        db.close();
        return ThisSettingClass;
    }

    /**
     * Returns every deck row in query order, or an empty list when the table has none.
     */
    public ArrayList<Deck> getDecks() {
        SQLiteDatabase db=getReadableDatabase();
        ArrayList<Deck> listItems= new ArrayList<Deck>();
        Cursor cursor=db.rawQuery("SELECT * from " + DB_DECK_TABLE, null);
        if(cursor.moveToFirst()){
            do{
                Deck newDeck=new Deck();
                newDeck.DeckId=cursor.getLong(cursor.getColumnIndex(DB_DECK_ID));
                newDeck.DeckName=cursor.getString(cursor.getColumnIndex(DB_DECK_NAME));
                newDeck.DeckCost=cursor.getInt(cursor.getColumnIndex(DB_DECK_COST));
                // Unlocked is stored as an integer, so any nonzero value counts as unlocked.
                newDeck.Unlocked=cursor.getInt(cursor.getColumnIndex(DB_DECK_UNLOCKED))!=0;
                listItems.add(newDeck);
            }while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listItems;
    }

    /**
     * Unlocks the deck whose id matches d.DeckId and adjusts the coins in one open database
     * handle. It returns true in every case.
     */
    public boolean BuyDeck(Deck d,int cost){
        SQLiteDatabase db=getWritableDatabase();
        ContentValues cv=new ContentValues();
        // SQLite stores true as 1, which getDecks reads back as unlocked.
        cv.put(DB_DECK_UNLOCKED,true);
        db.update(DB_DECK_TABLE, cv,  DB_DECK_ID + " = " + d.DeckId, null);

        // The cost is added, so a purchase must pass a negative amount: with 100 coins and cost
        // -100, the balance becomes 0.
        MainActivity.currentSettings.Coins += cost;

        cv.clear();
        cv.put(DB_SETTING_COINS, MainActivity.currentSettings.Coins);
        db.update(DB_SETTING_TABLE, cv, null, null);

        db.close();
        return true;
    }

}
