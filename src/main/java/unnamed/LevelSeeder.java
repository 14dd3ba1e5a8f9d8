/*
 * Fills each level table from the length of its question array, so the level count follows the
 * data.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds the five level tables: first 'Bookmarked' (_id 1), then a level for each page of 20
 * questions in the level table's question table.
 */
public class LevelSeeder {

	public static void seed(SQLiteDatabase db) {
		seed(db, "Level", QuestionSeeder.QUESTIONS.length);
		seed(db, "Levels", SynonymQuestionSeeder.QUESTIONS.length);
		seed(db, "Levela", AntonymQuestionSeeder.QUESTIONS.length);
		seed(db, "Levelo", OneWordQuestionSeeder.QUESTIONS.length);
		seed(db, "Leveli", IdiomQuestionSeeder.QUESTIONS.length);
	}

	static void seed(SQLiteDatabase db, String table, int questions) {
		insert(db, table, "Bookmarked");
		// Level n is made while (n - 1) * 20 is below the count: 25 questions give Level 1 and
		// Level 2, and 0 give only Bookmarked.
		for (int level = 1; (level - 1) * 20 < questions; level++) {
			insert(db, table, "Level " + level);
		}
	}

	private static void insert(SQLiteDatabase db, String table, String name) {
		ContentValues values = new ContentValues();
		values.put("lname", name);
		// Every level starts with score 0.
		values.put("lscore", 0);
		db.insert(table, null, values);
	}
}
