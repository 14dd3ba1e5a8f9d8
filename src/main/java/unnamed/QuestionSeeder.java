/*
 * Holds the quest data and the shared insert that every question seeder uses. insert splits all
 * rows first, since each row's options need the answers of other rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Seeds the quest table: vocabulary questions, each row "word|its meaning". */
public class QuestionSeeder {

	static final String[] QUESTIONS = {
			"Abate|Lessen", "Aberrant|Abnormal", "Alacrity|Eager readiness", "Ameliorate|Improve",
			"Anomaly|Irregularity", "Assuage|Soothe", "Audacious|Bold", "Banal|Commonplace",
			"Belie|Contradict", "Bolster|Support", "Cacophony|Harsh noise", "Capricious|Fickle",
			"Castigate|Scold severely", "Censure|Strong disapproval", "Chicanery|Trickery",
			"Cogent|Convincing", "Conundrum|Puzzle", "Corroborate|Confirm", "Credulous|Gullible",
			"Deference|Respect", "Denigrate|Belittle", "Diatribe|Bitter attack", "Diffident|Shy",
			"Disparate|Fundamentally different", "Dogmatic|Stubbornly opinionated",
	};

	public static void seed(SQLiteDatabase db) {
		insert(db, "quest", QUESTIONS);
	}

	/**
	 * Inserts each "question|answer" row, not bookmarked, with four options: its answer, at a
	 * place that moves from row to row, and the answers of the rows after it.
	 */
	static void insert(SQLiteDatabase db, String table, String[] rows) {
		String[] optionColumns = {"oa", "ob", "oc", "od"};
		String[][] fields = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			fields[i] = rows[i].split("\\|");
		}
		for (int i = 0; i < rows.length; i++) {
			ContentValues values = new ContentValues();
			values.put("qu", fields[i][0]);
			values.put("an", fields[i][1]);
			for (int k = 0; k < optionColumns.length; k++) {
				// The modulo wraps past the end: for row 24 of 25 and k 0, other is 0.
				int other = (i + 1 + k) % rows.length;
				// The answer goes in column i % 4, so row 0 has it in oa and row 5 in ob. Row 1
				// gets the answers of rows 2, 1, 4 and 5.
				values.put(optionColumns[k], fields[k == i % 4 ? i : other][1]);
			}
			values.put("oz", 0);
			db.insert(table, null, values);
		}
	}
}
