/*
 * Holds 25 antonym pairs and inserts them into qant through QuestionSeeder.insert, which also
 * builds each row's four options.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the qant table: antonym questions, each row "word|its antonym". */
public class AntonymQuestionSeeder {

	/**
	 * The length also sets how many Levela levels LevelSeeder makes: 25 entries give two.
	 */
	static final String[] QUESTIONS = {
			"Abstruse|Clear", "Acrimony|Goodwill", "Adulation|Criticism", "Ardor|Apathy",
			"Arcane|Familiar", "Benevolent|Malicious", "Candid|Evasive", "Copious|Scarce",
			"Dearth|Abundance", "Ebullient|Depressed", "Eclectic|Narrow", "Enigmatic|Obvious",
			"Frugal|Wasteful", "Gratuitous|Justified", "Impassive|Emotional", "Insipid|Flavorful",
			"Lucid|Confusing", "Malleable|Rigid", "Meticulous|Sloppy", "Nascent|Dying",
			"Obsequious|Domineering", "Pedantic|Casual", "Placate|Enrage", "Prodigal|Thrifty",
			"Quiescent|Active",
	};

	public static void seed(SQLiteDatabase db) {
		QuestionSeeder.insert(db, "qant", QUESTIONS);
	}
}
