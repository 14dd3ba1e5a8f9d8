/*
 * Holds the Words data and the shared insert that also fills the roots and gro tables. insert
 * splits each row on '|' and puts the fields into the given columns in order. It then sets master
 * and favorite to 0 and inserts one table row per entry.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Seeds the Words table: each row is "name|meaning|usage|synonym", not yet mastered nor a favorite. */
public class WordSeeder {

	/**
	 * The order must match each row's field order: name, meaning, usage, synonym.
	 */
	static final String[] WORD_COLUMNS = {"name", "meaning", "usage", "synonym"};

	/**
	 * Each entry needs at least four fields and no '|' inside a field. Fields beyond the columns
	 * are dropped, and too few would throw ArrayIndexOutOfBoundsException in insert.
	 */
	static final String[] WORDS = {
			"Abate|to become less intense|The storm abated by morning.|subside, lessen, wane",
			"Aberrant|departing from what is normal|His aberrant behaviour worried his friends.|deviant, abnormal, atypical",
			"Alacrity|eager and cheerful readiness|She accepted the offer with alacrity.|eagerness, willingness, zeal",
			"Ameliorate|to make something better|New laws ameliorated working conditions.|improve, enhance, better",
			"Anomaly|something that deviates from the usual|The warm day was an anomaly in January.|irregularity, oddity, aberration",
			"Assuage|to make an unpleasant feeling less intense|Nothing could assuage his grief.|soothe, ease, relieve",
			"Audacious|showing a willingness to take bold risks|It was an audacious plan to cross the desert.|bold, daring, fearless",
			"Banal|so lacking in originality as to be boring|The film was full of banal dialogue.|trite, hackneyed, commonplace",
			"Belie|to fail to give a true notion of|Her calm face belied her fear.|contradict, disguise, misrepresent",
			"Bolster|to support or strengthen|The win bolstered the team's confidence.|reinforce, support, boost",
			"Capricious|given to sudden changes of mood|The capricious weather ruined the picnic.|fickle, erratic, unpredictable",
			"Castigate|to reprimand severely|The coach castigated the players for their lateness.|chastise, rebuke, scold",
			"Cogent|clear, logical and convincing|She made a cogent case for reform.|convincing, compelling, persuasive",
			"Corroborate|to confirm or give support to|A witness corroborated his story.|confirm, verify, substantiate",
			"Credulous|too ready to believe things|Credulous buyers fell for the scam.|gullible, naive, trusting",
			"Deference|humble submission and respect|He lowered his voice in deference to the judge.|respect, regard, esteem",
			"Diatribe|a forceful and bitter verbal attack|The speech turned into a diatribe against the press.|tirade, harangue, invective",
			"Diffident|modest or shy from a lack of self-confidence|The diffident student rarely spoke in class.|shy, timid, reserved",
			"Disparate|essentially different in kind|The book links disparate ideas.|different, dissimilar, distinct",
			"Enervate|to cause to feel drained of energy|The heat enervated the hikers.|weaken, exhaust, tire",
			"Ephemeral|lasting for a very short time|Fame on the internet is often ephemeral.|fleeting, transient, brief",
			"Equivocal|open to more than one interpretation|His equivocal answer satisfied nobody.|ambiguous, vague, unclear",
			"Erudite|having or showing great learning|The professor gave an erudite lecture.|learned, scholarly, knowledgeable",
			"Exacerbate|to make a problem worse|Scratching will exacerbate the rash.|aggravate, worsen, intensify",
			"Fastidious|very attentive to accuracy and detail|He is fastidious about his handwriting.|meticulous, scrupulous, particular",
			"Garrulous|excessively talkative|The garrulous driver talked all the way home.|talkative, loquacious, chatty",
			"Gregarious|fond of company|Gregarious by nature, she loved parties.|sociable, outgoing, convivial",
			"Laconic|using very few words|His laconic reply was simply no.|terse, concise, brief",
			"Loquacious|tending to talk a great deal|The loquacious host kept the show lively.|talkative, garrulous, voluble",
			"Magnanimous|generous or forgiving towards a rival|The champion was magnanimous in victory.|generous, charitable, noble",
			"Mollify|to appease the anger of|A refund mollified the angry customer.|placate, pacify, soothe",
			"Obdurate|stubbornly refusing to change one's opinion|The obdurate official would not listen.|stubborn, obstinate, inflexible",
	};

	public static void seed(SQLiteDatabase db) {
		insert(db, "Words", WORD_COLUMNS, WORDS);
	}

	/**
	 * Inserts each row, its fields split on '|' and put into the columns in order; the master and
	 * favorite columns start at 0, as getWord and getRoot parse them.
	 */
	static void insert(SQLiteDatabase db, String table, String[] columns, String[] rows) {
		for (String row : rows) {
			// The '|' is escaped because split takes a regular expression, where a bare '|'
			// matches the empty string and would split between characters.
			String[] fields = row.split("\\|");
			// A fresh ContentValues for each row keeps one row's fields from carrying into the
			// next.
			ContentValues values = new ContentValues();
			// The loop runs over columns, not fields, so the gro seeder's two columns take only
			// the name and meaning from each row.
			for (int i = 0; i < columns.length; i++) {
				// For the Abate row the split gives four fields, so name is "Abate" and synonym is
				// "subside, lessen, wane", kept as one text since commas do not split.
				values.put(columns[i], fields[i]);
			}
			// These two columns are written for every table, so each target table must have master
			// and favorite columns.
			values.put("master", 0);
			values.put("favorite", 0);
			// SQLiteDatabase.insert reports a row it could not insert by returning -1; the result
			// is not read here, so seeding goes on past that row.
			db.insert(table, null, values);
		}
	}
}
