/*
 * Tests WordDatabase directly, without screens. It covers the seeded word, root and group lists,
 * the master and favorite marks, the paged and bookmarked question tables, and the level tables
 * and their percentages. It also checks an upgrade from a version 5 file. Marks set in a test are
 * read back through both the id lists and the entry lists, which must agree.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.QuestEntry;
import unnamed.WordDatabase;
import unnamed.WordDetail;
import unnamed.WordEntry;

public class WordDatabaseTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Casts each entry to WordEntry, so a list of another type fails with ClassCastException.
     */
    private static List<Integer> ids(List<?> entries) {
        List<Integer> ids = new ArrayList<>();
        for (Object entry : entries) {
            ids.add(((WordEntry) entry).getId());
        }
        return ids;
    }

    @Test
    public void firstRunSeedsEveryList() {
        WordDatabase db = WordDatabase.getInstance(context);
        List<?> all = db.getAllWords(context);
        // The seed holds 32 words and, with shuffle off, lists them in id order, which the id
        // comparisons below rely on.
        assertEquals(32, all.size());
        assertEquals("Abate", ((WordEntry) all.get(0)).getName());
        assertEquals(db.getAllWordIds(), ids(all));
        assertEquals(db.getUnmasteredWordIds(), ids(db.getUnmasteredWords(context)));
        assertEquals(32, db.getUnmasteredWordIds().size());
        assertTrue(db.getMasteredWords(context).isEmpty());
        assertTrue(db.getFavoriteWords(context).isEmpty());
        assertTrue(db.getUnmasteredFavoriteWords(context).isEmpty());
        assertEquals(6, db.getRootWords().size());
        assertEquals(db.getRootWordIds(), ids(db.getRootWords()));
        assertEquals(5, db.getGroupWords().size());
        assertEquals(db.getGroupWordIds(), ids(db.getGroupWords()));

        // apply updates the in-memory preferences at once, so the next read already shuffles.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("shuffle", true).apply();
        List<Integer> shuffled = ids(db.getAllWords(context));
        // With 32 words the chance that a shuffle keeps the table order is 1 in 32 factorial, so
        // this check holds in practice.
        assertNotEquals(db.getAllWordIds(), shuffled);
        // Sorting shows the shuffle kept exactly the same ids.
        Collections.sort(shuffled);
        assertEquals(db.getAllWordIds(), shuffled);
    }

    @Test
    public void detailsAndMarks() {
        WordDatabase db = WordDatabase.getInstance(context);
        WordDetail word = db.getWord(1);
        assertEquals(Arrays.asList("Abate", "to become less intense", "The storm abated by morning.",
                "subside, lessen, wane", 0, 0), Arrays.asList(word.getName(), word.getMeaning(), word.getUsage(),
                word.getSynonym(), word.getMaster(), word.getFavorite()));
        WordDetail root = db.getRoot(1);
        assertEquals(Arrays.asList("Bene", "good, well", "A benevolent ruler wishes the people well.",
                "benefit, benign, benefactor"), Arrays.asList(root.getName(), root.getMeaning(), root.getUsage(),
                root.getSynonym()));

        // The mark value comes first and the word id second; here word 2 becomes a favorite.
        db.setFavorite(1, 2);
        assertEquals(List.of(2), db.getFavoriteWordIds());
        assertEquals(List.of(2), ids(db.getUnmasteredFavoriteWords(context)));
        // Once mastered, word 2 leaves the unmastered lists, including the unmastered favorites.
        db.setMaster(1, 2);
        assertEquals(List.of(2), ids(db.getMasteredWords(context)));
        assertFalse(db.getUnmasteredWordIds().contains(2));
        assertTrue(db.getUnmasteredFavoriteWords(context).isEmpty());
        // Writing 0 undoes both marks, bringing back all 32 unmastered words.
        db.setMaster(0, 2);
        db.setFavorite(0, 2);
        assertEquals(32, db.getUnmasteredWordIds().size());
        assertTrue(db.getFavoriteWords(context).isEmpty());
    }

    @Test
    public void questionPagesAndBookmarks() {
        WordDatabase db = WordDatabase.getInstance(context);
        // Each reader takes a page bound and a bookmark flag; the five readers pair by index with
        // the table names that setQuestionFlag takes.
        List<BiFunction<Integer, Integer, List<?>>> readers = List.of(db::getQuestions, db::getSynonymQuestions,
                db::getAntonymQuestions, db::getOneWordQuestions, db::getIdiomQuestions);
        String[] tables = {"quest", "qsyn", "qant", "qone", "qidi"};
        for (int type = 0; type < tables.length; type++) {
            BiFunction<Integer, Integer, List<?>> reader = readers.get(type);
            // A bound of 20 returns 20 questions and 40 returns 5 more, sharing no id with the
            // first 20.
            List<?> first = reader.apply(20, 0);
            List<?> second = reader.apply(40, 0);
            assertEquals(20, first.size());
            assertEquals(5, second.size());
            List<Integer> firstIds = new ArrayList<>();
            for (Object entry : first) {
                QuestEntry question = (QuestEntry) entry;
                firstIds.add(question.getId());
                // Every question's answer must be one of its four options.
                assertTrue(Arrays.asList(question.getOptionA(), question.getOptionB(), question.getOptionC(),
                        question.getOptionD()).contains(question.getAnswer()));
            }
            for (Object entry : second) {
                assertFalse(firstIds.contains(((QuestEntry) entry).getId()));
            }

            int id = ((QuestEntry) second.get(0)).getId();
            db.setQuestionFlag(1, id, tables[type]);
            // A bound of 0 with flag 1 returns just the flagged questions, each with its flag read
            // back as 1.
            List<?> bookmarked = reader.apply(0, 1);
            assertEquals(1, bookmarked.size());
            assertEquals(id, ((QuestEntry) bookmarked.get(0)).getId());
            assertEquals(1, ((QuestEntry) bookmarked.get(0)).getFlag());
            db.setQuestionFlag(0, id, tables[type]);
            assertTrue(reader.apply(0, 1).isEmpty());
        }
    }

    @Test
    public void levelsListBookmarkedFirstAndCountScores() {
        WordDatabase db = WordDatabase.getInstance(context);
        // Each cursor comes positioned on its first row, since the loop reads before any move; the
        // columns are id, name and score.
        for (Cursor cursor : List.of(db.getLevelCursor(), db.getLevelsCursor(), db.getLevelaCursor(),
                db.getLeveloCursor(), db.getLeveliCursor())) {
            List<String> names = new ArrayList<>();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                names.add(cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getInt(2));
            }
            cursor.close();
            assertEquals(List.of("1 Bookmarked 0", "2 Level 1 0", "3 Level 2 0"), names);
        }
        // 'Bookmarked' counts for nothing; one of the two levels done is half
        db.setLevelScore(1, 9);
        db.setLevelsScore(2, 7);
        db.setLevelaScore(3, 7);
        db.setLeveloScore(2, 7);
        db.setLeveliScore(3, 7);
        List<Integer> percents = new ArrayList<>();
        for (String table : new String[] {"Level", "Levels", "Levela", "Levelo", "Leveli"}) {
            percents.add(db.getLevelPercent(table));
        }
        assertEquals(List.of(0, 50, 50, 50, 50), percents);
    }

    @Test
    public void upgradeFromVersionFiveKeepsLevelsBehindBookmarked() {
        // A version 5 file with the old schema: one mastered word, and level tables holding Level
        // 1 scored 12 and Level 2, but no Bookmarked row. The checks below read this data back
        // through getInstance, so its open is an upgrade of this file.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "WordDb", null, 5) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Words (id integer PRIMARY KEY autoincrement,"
                        + "name,meaning,usage,synonym,master integer,favorite integer)");
                db.execSQL("INSERT INTO Words(name,meaning,usage,synonym,master,favorite)"
                        + " VALUES('Abate','lessen','It abated.','wane',1,0)");
                for (String table : new String[] {"Level", "Levels", "Levela", "Levelo", "Leveli"}) {
                    db.execSQL("CREATE TABLE " + table + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
                    db.execSQL("INSERT INTO " + table + "(lname,lscore) VALUES('Level 1',12),('Level 2',0)");
                }
            }

            // Not reached: the file is new, so only onCreate runs.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening creates the file and runs onCreate; closing it lets getInstance open the file
        // afresh.
        old.getWritableDatabase();
        old.close();

        WordDatabase db = WordDatabase.getInstance(context);
        // The mastered mark from the old row survives.
        assertEquals(List.of(1), db.getMasteredWordIds());
        Cursor levels = db.getLeveliCursor();
        // The upgrade puts Bookmarked first and keeps Level 1's score of 12 on the next row.
        assertEquals("Bookmarked", levels.getString(1));
        levels.moveToNext();
        assertEquals("Level 1 12", levels.getString(1) + " " + levels.getInt(2));
        levels.close();
        // Level 1's 12 makes one of two levels scored, so 50.
        assertEquals(50, (int) db.getLevelPercent("Level"));
        // Tables the old file lacked, the questions, roots and groups, are present and filled
        // after the upgrade.
        assertEquals(20, db.getIdiomQuestions(20, 0).size());
        assertEquals(6, db.getRootWords().size());
        assertEquals(5, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "gro"));
    }
}
