/*
 * Passes one list mode through a static field from the screen that opens a list to
 * WordListActivity's onCreate.
 */
package com.norroza.gre;

/**
 * The list mode that the home screen's cards set before they open a list screen: 1 all words,
 * 2 favorites, 3 not mastered, 9 roots, 10 mastered, 12 groups.
 */
public class DataHolder {

    /**
     * Null until a screen sets it; the word list then uses mode 1.
     */
    private static Integer listMode;

    public static Integer getListMode() {
        return listMode;
    }

    public static void setListMode(Integer mode) {
        listMode = mode;
    }
}
