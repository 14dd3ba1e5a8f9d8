/*
 * Inserts six roots into the roots table through WordSeeder.insert, in the same four columns as
 * words. Each root also gets master and favorite set to 0, though the detail screen hides both for
 * roots.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the roots table: each row is "name|meaning|usage|synonym", the synonym being words built on the root. */
public class RootWordSeeder {

	static final String[] ROOTS = {
			"Bene|good, well|A benevolent ruler wishes the people well.|benefit, benign, benefactor",
			"Chron|time|A chronic illness lasts a long time.|chronology, synchronize, chronicle",
			"Dict|to say, to speak|A dictator's word is law.|predict, contradict, diction",
			"Loqu|to talk|A loquacious guest talks all evening.|eloquent, soliloquy, colloquial",
			"Mal|bad, badly|A malicious act is meant to do harm.|malign, malady, malevolent",
			"Phil|love|A philanthropist loves mankind.|philosophy, bibliophile, philharmonic",
	};

	public static void seed(SQLiteDatabase db) {
		WordSeeder.insert(db, "roots", WordSeeder.WORD_COLUMNS, ROOTS);
	}
}
