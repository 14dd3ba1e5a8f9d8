/*
 * Holds 25 description and word pairs and inserts them into qone through QuestionSeeder.insert.
 * The description becomes the question and the word the answer among four options.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the qone table: one-word substitutes, each row "description|the word". */
public class OneWordQuestionSeeder {

	/**
	 * The order sets the wrong options: each row is offered the answers of the rows after it,
	 * wrapping to the start, so a repeated answer would show twice among a row's options. The 25
	 * entries make two Levelo levels.
	 */
	static final String[] QUESTIONS = {
			"One who hates mankind|Misanthrope", "One who loves mankind|Philanthropist",
			"One who hates women|Misogynist", "One who is unable to pay debts|Insolvent",
			"A speech made without preparation|Extempore", "Fear of heights|Acrophobia",
			"Fear of confined spaces|Claustrophobia", "Government by the few|Oligarchy",
			"Government by the wealthy|Plutocracy", "Killing of one's own father|Patricide",
			"Study of birds|Ornithology", "Study of insects|Entomology",
			"One who eats everything|Omnivore", "One who is present everywhere|Omnipresent",
			"Life history written by oneself|Autobiography", "A place where bees are kept|Apiary",
			"A place where birds are kept|Aviary", "That which cannot be read|Illegible",
			"One who cannot be corrected|Incorrigible", "One who cannot be tired out|Indefatigable",
			"One who speaks many languages|Polyglot", "One who believes in fate|Fatalist",
			"A remedy for all diseases|Panacea", "Words written on a tomb|Epitaph",
			"A word opposite in meaning|Antonym",
	};

	public static void seed(SQLiteDatabase db) {
		QuestionSeeder.insert(db, "qone", QUESTIONS);
	}
}
