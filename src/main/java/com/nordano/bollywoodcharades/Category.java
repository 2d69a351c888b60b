/*
 * Lists the charade categories, each tagged with a fixed int; DatabaseHelper stores the last four
 * constants' names as the names of its seeded decks.
 */
package com.nordano.bollywoodcharades;

public enum Category {
    TopMovie      (0),
    TopActor      (1),
    ActItOut      (2),

    TelguMovie    (3),
    ItemSong      (4),
    TamilMovie    (5),

    Movie         (6),
    Actor         (7),
    Singer        (8),
    Song          (9),

    SharukhKhan      (10),
    DeepikaPadukone  (11),
    SalmanKhan       (12),
    KareenaKapoor    (13);

    private int value;
    private Category(int value){
        this.value=value;
    }


}
