/*
 * Holds 25 word and synonym pairs and inserts them into qsyn through QuestionSeeder.insert. The
 * wrong options for a word are the synonyms of the words listed after it, wrapping to the start.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the qsyn table: synonym questions, each row "word|its synonym". */
public class SynonymQuestionSeeder {

	/**
	 * The 25 entries make two Levels levels in LevelSeeder.
	 */
	static final String[] QUESTIONS = {
			"Enervate|Weaken", "Ephemeral|Fleeting", "Equivocal|Ambiguous", "Erudite|Learned",
			"Esoteric|Obscure", "Eulogy|Tribute", "Exacerbate|Aggravate", "Exculpate|Exonerate",
			"Fastidious|Meticulous", "Fervent|Passionate", "Garrulous|Talkative", "Gregarious|Sociable",
			"Harangue|Tirade", "Hackneyed|Trite", "Iconoclast|Rebel", "Impetuous|Rash",
			"Inchoate|Rudimentary", "Intransigent|Uncompromising", "Laconic|Terse", "Lethargic|Sluggish",
			"Loquacious|Chatty", "Magnanimous|Generous", "Mendacious|Lying", "Mollify|Pacify",
			"Obdurate|Stubborn",
	};

	public static void seed(SQLiteDatabase db) {
		QuestionSeeder.insert(db, "qsyn", QUESTIONS);
	}
}
