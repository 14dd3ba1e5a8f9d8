/*
 * Inserts five groups into gro through WordSeeder.insert with only the name and meaning columns.
 * The meaning holds the group's words as one comma-separated text.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the gro table: each row is "name|meaning", the sense that a group shares and its words. */
public class GroupWordSeeder {

	static final String[] GROUPS = {
			"Praise|acclaim, extol, laud, eulogize, commend",
			"Criticize|castigate, censure, denigrate, rebuke, disparage",
			"Talkative|garrulous, loquacious, voluble, verbose",
			"Stubborn|obdurate, intransigent, obstinate, recalcitrant",
			"Short-lived|ephemeral, transient, evanescent, fleeting",
	};

	public static void seed(SQLiteDatabase db) {
		// WordSeeder.insert still sets master and favorite to 0 on each group row.
		WordSeeder.insert(db, "gro", new String[] {"name", "meaning"}, GROUPS);
	}
}
