/*
 * Keeps one SQLite database named WordDb that holds word lists, multiple-choice question tables
 * and level-score tables. The framework creates and seeds these tables on first open, and migrates
 * them when the stored schema version is below 10. Callers can share one helper through
 * getInstance. The list readers run a query, map each row to a WordEntry, WordDetail, QuestEntry
 * or Integer, and close their cursor before returning. The setters write one column of one row
 * chosen by id, while the level cursor methods return open cursors for the caller to read and
 * close. Most methods overwrite the readDb or levelDb field with the handle they just opened, so
 * those fields hold the latest handle, not a per-call one.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses SQLiteOpenHelper, so the framework calls onCreate when the WordDb file does not exist
 * yet and onUpgrade when the file's stored version is lower than the 10 passed to the constructor;
 * handles are opened lazily through getReadableDatabase in each method.
 */
public class WordDatabase extends SQLiteOpenHelper {

	/**
	 * Shared helper set by getInstance; being public and non-final it can also be read or replaced
	 * directly, bypassing the null check there.
	 */
	public static WordDatabase instance;
	/**
	 * Reassigned by each word, question and setter method to the handle it opened, so its value
	 * reflects whichever of those methods ran last.
	 */
	public SQLiteDatabase readDb = null;
	/**
	 * Reassigned by the getLevel...Cursor methods; the cursors they return are still read through
	 * this handle after the method has returned.
	 */
	public SQLiteDatabase levelDb = null;
	/**
	 * The five question tables share this column layout, and these strings are used both by
	 * onCreate and by the version-7 branch of onUpgrade, so fresh and migrated installs get
	 * identical tables; the question readers depend on the column order id, qu, an, oa, ob, oc,
	 * od, oz because they read by index 0 to 7.
	 */
	public String questTableSql="CREATE TABLE IF NOT EXISTS quest ( id INTEGER PRIMARY KEY AUTOINCREMENT, qu TEXT, an TEXT, oa TEXT, ob TEXT, oc TEXT, od TEXT, oz integer)";
	public String qsynTableSql="CREATE TABLE IF NOT EXISTS qsyn ( id INTEGER PRIMARY KEY AUTOINCREMENT, qu TEXT, an TEXT, oa TEXT, ob TEXT, oc TEXT, od TEXT, oz integer)";

    public String qantTableSql="CREATE TABLE IF NOT EXISTS qant ( id INTEGER PRIMARY KEY AUTOINCREMENT, qu TEXT, an TEXT, oa TEXT, ob TEXT, oc TEXT, od TEXT, oz integer)";

    public String qoneTableSql="CREATE TABLE IF NOT EXISTS qone ( id INTEGER PRIMARY KEY AUTOINCREMENT, qu TEXT, an TEXT, oa TEXT, ob TEXT, oc TEXT, od TEXT, oz integer)";

    public String qidiTableSql="CREATE TABLE IF NOT EXISTS qidi ( id INTEGER PRIMARY KEY AUTOINCREMENT, qu TEXT, an TEXT, oa TEXT, ob TEXT, oc TEXT, od TEXT, oz integer)";

    /**
     * The five level tables share the layout _id, lname, lscore; the version-6 upgrade rebuilds
     * each with these same columns, and getLevelPercent relies on the row with _id 1 being left
     * out of its count.
     */
    public String levelsTableSql="CREATE TABLE IF NOT EXISTS Levels ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)";

    public String levelaTableSql="CREATE TABLE IF NOT EXISTS Levela ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)";

    public String leveloTableSql="CREATE TABLE IF NOT EXISTS Levelo ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)";

    public String leveliTableSql="CREATE TABLE IF NOT EXISTS Leveli ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)";

    public String levelTableSql="CREATE TABLE IF NOT EXISTS Level ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)";


    /**
     * Builds the helper on the first call only and returns the same object afterwards, ignoring
     * later context arguments; using getApplicationContext keeps the helper from holding on to
     * whichever Activity or Service made that first call.
     */
    public static WordDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new WordDatabase(context.getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * Opens or creates the file WordDb at schema version 10; raising this number makes the
	 * framework run onUpgrade on existing installs, passing their old number as oldVersion.
	 */
	public WordDatabase(Context c) {
		super(c, "WordDb", null, 10); //6-Update,7-Create mcq tables
	}
	

	
	/**
	 * Reads every Words row as a WordEntry with id, name and meaning. The shuffle preference,
	 * false when unset, chooses between table order and ORDER BY RANDOM(), so with shuffle on two
	 * calls normally return the same words in different orders. An empty table gives an empty list
	 * because moveToFirst returns false and the do-while body never runs.
	 */
	public List getAllWords(Context context) {
		List entryList = new ArrayList();
		String query = "";
		Boolean prefShuffle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shuffle", false);
		if (!prefShuffle) {
			query = "SELECT id,name,meaning FROM Words"; //Non random
		}
		if (prefShuffle) {
            query = "SELECT id,name,meaning FROM Words ORDER BY RANDOM()";
		}
		// The first getReadableDatabase call on this helper is what makes the framework run
		// onCreate or onUpgrade before any query executes.
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				// The id is read as text and parsed, which works because the autoincrement primary
				// key keeps it an integer.
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		// Closed before returning, since the list holds only values copied out through the getters
		// and nothing reads the cursor afterwards.
		c.close();
		return entryList;
	}
	
	/**
	 * Same flow as getAllWords, limited to rows whose master column is 0; a word changed through
	 * setMaster(1, id) drops out of this list on the next call because nothing is cached.
	 */
	public List getUnmasteredWords(Context context) {
		List entryList = new ArrayList();
		String query = "";
		Boolean prefShuffle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shuffle", false);
		if (!prefShuffle) {
			query = "SELECT id,name,meaning FROM Words WHERE master=0"; //Non random
		}
		if (prefShuffle) {
            query = "SELECT id,name,meaning FROM Words WHERE master=0 ORDER BY RANDOM()";
		}
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}
	
	/**
	 * Returns the ids of all Words rows as Integer objects in the order SQLite yields them, with
	 * no shuffle option; the list is empty when the table has no rows.
	 */
	public List getAllWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM Words";
		
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));
				entryList.add(id);
				
			} while (c.moveToNext());
		}
		c.close();
		
		return entryList;
	}
	
	/**
	 * Ids with master=0; together with getMasteredWordIds this splits the Words rows, except any
	 * whose master is NULL or neither 0 nor 1, which appear in neither list.
	 */
	public List getUnmasteredWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM Words WHERE master=0";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));
				entryList.add(id);
			} while (c.moveToNext());
		}
		c.close();

		return entryList;
	}
	
	/**
	 * Mirror of getUnmasteredWords for master=1, honoring the same shuffle preference.
	 */
	public List getMasteredWords(Context context) {
		List entryList = new ArrayList();
		String query = "";
		Boolean prefShuffle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shuffle", false);
		if (!prefShuffle) {
			query = "SELECT id,name,meaning FROM Words WHERE master=1"; //Non random
		}
		if (prefShuffle) {
            query = "SELECT id,name,meaning FROM Words WHERE master=1 ORDER BY RANDOM()";
		}
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}
	
	public List getMasteredWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM Words WHERE master=1";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));

				entryList.add(id);
			} while (c.moveToNext());
		}
		c.close();

		return entryList;
	}
	
	/**
	 * Ids of Words rows with favorite=1 as written by setFavorite; no shuffle preference applies
	 * here.
	 */
	public List getFavoriteWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM Words WHERE favorite=1";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));
				entryList.add(id);
			} while (c.moveToNext());
		}
		c.close();

		return entryList;
	}
	
	/**
	 * Rows that are both favorite=1 and master=0, so marking a favorite as mastered removes it
	 * from this list while it stays in getFavoriteWords.
	 */
	public List getUnmasteredFavoriteWords(Context context) {
		List entryList = new ArrayList();
		String query = "";
		Boolean prefShuffle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shuffle", false);
		if (!prefShuffle) {
			query = "SELECT id,name,meaning FROM Words WHERE favorite=1 AND master=0"; //Non random
		}
		if (prefShuffle) {
            query = "SELECT id,name,meaning FROM Words WHERE favorite=1 AND master=0 ORDER BY RANDOM()";
		}
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}
	
	/**
	 * All rows with favorite=1 regardless of master, ordered randomly only when the shuffle
	 * preference is on.
	 */
	public List getFavoriteWords(Context context) {
		List entryList = new ArrayList();
		String query = "";
		Boolean prefShuffle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shuffle", false);
		if (!prefShuffle) {
			query = "SELECT id,name,meaning FROM Words WHERE favorite=1"; //Non random
		}
		if (prefShuffle) {
            query = "SELECT id,name,meaning FROM Words WHERE favorite=1 ORDER BY RANDOM()";
		}
		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}
	
	/**
	 * Loads one Words row by id. Passing null as the column list selects every column in table
	 * order, so indexes 0 to 6 follow the onCreate layout: id, name, meaning, usage, synonym,
	 * master, favorite. If no row matches, the WordDetail is returned as constructed, with none of
	 * its setters called.
	 */
	public WordDetail getWord(Integer id) {
		WordDetail wordDetail = new WordDetail();
		readDb = getReadableDatabase();
		// The selection is built by string concatenation, so id 42 gives id=42, while a null
		// Integer gives id=null, which matches no row because a comparison with NULL is never true
		// in SQL.
		String arg = "id="+id;
		// The leading true requests DISTINCT rows; with the primary key in the selection at most
		// one row comes back.
		Cursor c = readDb.query(true, "Words", null, arg, null, null, null, null, null);
		if (c.getCount() > 0) {
            c.moveToFirst();
			wordDetail.setId(Integer.parseInt(c.getString(0)));	
			wordDetail.setName(c.getString(1));
			wordDetail.setMeaning(c.getString(2));
			wordDetail.setUsage(c.getString(3));
			wordDetail.setSynonym(c.getString(4));
			// master and favorite are parsed from text, so rows read here need both columns
			// non-null or Integer.parseInt throws NumberFormatException.
			wordDetail.setMaster(Integer.parseInt(c.getString(5)));
			wordDetail.setFavorite(Integer.parseInt(c.getString(6)));
		}
			c.close();
			return wordDetail;
	}
	/**
	 * Ids from roots sorted by name, so position i in this list matches position i of getRootWords
	 * as long as the table does not change between the two calls.
	 */
	public List getRootWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM roots ORDER BY name";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));

				entryList.add(id);
			} while (c.moveToNext());
		}
		c.close();

		return entryList;
	}
	/**
	 * Root entries sorted by name; unlike the Words readers, no shuffle preference is consulted.
	 */
	public List getRootWords() {
		List entryList = new ArrayList();
		String query = "SELECT id,name,meaning FROM roots ORDER BY name";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}

	/**
	 * Ids from gro sorted by name, lining up position by position with getGroupWords under the
	 * same condition as getRootWordIds.
	 */
	public List getGroupWordIds() {
		List entryList = new ArrayList();
		String query = "SELECT id FROM gro ORDER BY name";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				int id = Integer.parseInt(c.getString(0));

				entryList.add(id);
			} while (c.moveToNext());
		}
		c.close();

		return entryList;
	}
	/**
	 * gro entries sorted by name, mapped to WordEntry the same way as getRootWords.
	 */
	public List getGroupWords() {
		List entryList = new ArrayList();
		String query = "SELECT id,name,meaning FROM gro ORDER BY name";

		readDb = getReadableDatabase ();
		Cursor c = readDb.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				WordEntry entry = new WordEntry();
				entry.setId(Integer.parseInt(c.getString(0)));
				entry.setName(c.getString(1));
				entry.setMeaning(c.getString(2));
				entryList.add(entry);
			} while (c.moveToNext());
		}
		c.close();
		return entryList;
	}
	/**
	 * Same mapping as getWord but against roots, which onCreate and onUpgrade create with the same
	 * seven-column layout as Words, so the indexes 0 to 6 mean the same columns.
	 */
	public WordDetail getRoot(Integer id) {
		WordDetail wordDetail = new WordDetail();
		readDb = getReadableDatabase();
		String arg = "id="+id;
		Cursor c = readDb.query(true, "roots", null, arg, null, null, null, null, null);
		if (c.getCount() > 0) {
            c.moveToFirst();
			wordDetail.setId(Integer.parseInt(c.getString(0)));	
			wordDetail.setName(c.getString(1));
			wordDetail.setMeaning(c.getString(2));
			wordDetail.setUsage(c.getString(3));
			wordDetail.setSynonym(c.getString(4));
			wordDetail.setMaster(Integer.parseInt(c.getString(5)));
			wordDetail.setFavorite(Integer.parseInt(c.getString(6)));
		}
			c.close();
			return wordDetail;
	}
	
	/**
	 * Writes favorite on the Words row with this id; an id with no row updates nothing and raises
	 * no error, and a value other than 0 or 1 is stored as given and then matches neither
	 * favorite=1 nor any other query here.
	 */
	public void setFavorite(int favorite, int id) { //favorite=1->favorite favorite=0->not favorite
		readDb= getReadableDatabase();
		String arg = "id="+id;
		ContentValues values = new ContentValues();

		values.put("favorite", favorite);
		readDb.update("Words", values, arg, null);
	}
	
	/**
	 * Writes master on one Words row; the mastered and unmastered readers see the new value on
	 * their next call.
	 */
	public void setMaster(int master, int id) { // master=1->mastered master=0->not mastered
		readDb= getReadableDatabase();
		String arg = "id="+id;
		ContentValues values = new ContentValues();

		values.put("master", master);
		readDb.update("Words", values, arg, null);
	}

    /**
     * Sets oz on one row of the named table; the name is passed straight to update, so it must
     * name a table with id and oz columns, such as quest, qsyn, qant, qone or qidi, and rows set
     * to 1 are the ones the question readers return when pVal is not 0.
     */
    public void setQuestionFlag (int flag, int id, String table) { // bookmarks
        readDb= getReadableDatabase();
        String arg = "id="+id;
        ContentValues values = new ContentValues();

        values.put("oz", flag);
        readDb.update(table, values, arg, null);
    }

	/**
	 * Stores score on the Level row with this _id; in a table rebuilt by the version-6 upgrade,
	 * _id 1 holds the Bookmarked row and copied rows are numbered from 2.
	 */
	public void setLevelScore(int id,int score) { //score
		readDb= getReadableDatabase();
		String arg = "_id="+id;
		ContentValues values = new ContentValues();

		values.put("lscore", score);
		readDb.update("Level", values, arg, null);
		
	}

    /**
     * Same single-column update as setLevelScore, applied to Leveli.
     */
    public void setLeveliScore(int id,int score) { //score
        readDb= getReadableDatabase();
        String arg = "_id="+id;
        ContentValues values = new ContentValues();

        values.put("lscore", score);
        readDb.update("Leveli", values, arg, null);

    }

	/**
	 * Returns the whole-number percentage of rows after the first whose lscore is not 0. Rows with
	 * _id>1 are counted against the row total minus one, so the _id 1 row is left out of both
	 * sides: 11 rows with 3 scored past the first give 3*100/10 = 30, and 8 rows with 2 scored
	 * give 200/7 = 28 after integer division. The table needs at least two rows, since a single
	 * row makes total 0 and the int division throws ArithmeticException.
	 */
	public Integer getLevelPercent(String table) {
		int masteredWords = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		long total = DatabaseUtils.queryNumEntries(db, table) - 1;
		masteredWords = (int) DatabaseUtils.queryNumEntries(db, table, "_id>1 and lscore!=0");
		Integer percent = (masteredWords * 100 ) / (int)total;
		return percent;	
	}
	
	/**
	 * Returns every Levels row with _id, lname and lscore, already moved to the first row; the
	 * cursor stays open and the caller must close it. An _id column is what Android's
	 * CursorAdapter requires, so these cursors can back one directly.
	 */
	public Cursor getLevelsCursor() {
		levelDb= getReadableDatabase();
		Cursor cursor = levelDb.query("Levels", new String[] {
				 "_id", "lname", "lscore" }, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		return cursor;
	}

    /**
     * Same as getLevelsCursor, reading Levela.
     */
    public Cursor getLevelaCursor() {
        levelDb= getReadableDatabase();
        Cursor cursor = levelDb.query("Levela", new String[] {
                "_id", "lname", "lscore" }, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Same as getLevelsCursor, reading Level.
     */
    public Cursor getLevelCursor() {
        levelDb= getReadableDatabase();
        Cursor cursor = levelDb.query("Level", new String[] {
                "_id", "lname", "lscore" }, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Same as getLevelsCursor, reading Levelo.
     */
    public Cursor getLeveloCursor() {
        levelDb= getReadableDatabase();
        Cursor cursor = levelDb.query("Levelo", new String[] {
                "_id", "lname", "lscore" }, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Same as getLevelsCursor, reading Leveli.
     */
    public Cursor getLeveliCursor() {
        levelDb= getReadableDatabase();
        Cursor cursor = levelDb.query("Leveli", new String[] {
                "_id", "lname", "lscore" }, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

	/**
	 * Writes lscore on the Levels row with this _id; an unmatched _id changes nothing.
	 */
	public void setLevelsScore(int id,int score) { //score
		readDb= getReadableDatabase();
		String arg = "_id="+id;
		ContentValues values = new ContentValues();

		values.put("lscore", score);
		readDb.update("Levels", values, arg, null);
		
	}

    /**
     * Writes lscore on one Levela row, matching by _id like setLevelsScore.
     */
    public void setLevelaScore(int id,int score) { //score
        readDb= getReadableDatabase();
        String arg = "_id="+id;
        ContentValues values = new ContentValues();

        values.put("lscore", score);
        readDb.update("Levela", values, arg, null);

    }

    /**
     * Writes lscore on one Levelo row, matching by _id like setLevelsScore.
     */
    public void setLeveloScore(int id,int score) { //score
        readDb= getReadableDatabase();
        String arg = "_id="+id;
        ContentValues values = new ContentValues();

        values.put("lscore", score);
        readDb.update("Levelo", values, arg, null);
    }

	
	/**
	 * Runs only when WordDb does not exist yet. It first creates Words, roots and gro with untyped
	 * name, meaning, usage and synonym columns plus integer master and favorite, then the five
	 * question and five level tables from the shared strings, and finally runs all nine seeders
	 * inside one transaction. Table creation happens before beginTransaction, so the transaction
	 * covers only the seeded inserts.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//Word table
        db.execSQL("CREATE TABLE if not exists Words (id integer PRIMARY KEY autoincrement," +
                "name,meaning,usage,synonym,master integer,favorite integer)");
        db.execSQL(qoneTableSql);
        db.execSQL(questTableSql);
        db.execSQL(qsynTableSql);
        db.execSQL(levelTableSql);
        db.execSQL(levelsTableSql);
        db.execSQL(levelaTableSql);
        db.execSQL(qantTableSql);
        db.execSQL(leveliTableSql);
        db.execSQL(qidiTableSql);
        db.execSQL(leveloTableSql);
		db.execSQL("CREATE TABLE if not exists roots (id integer PRIMARY KEY autoincrement," +
				"name,meaning,usage,synonym,master integer,favorite integer)");
		db.execSQL("CREATE TABLE if not exists gro (id integer PRIMARY KEY autoincrement," +
				"name,meaning,usage,synonym,master integer,favorite integer)");
        db.beginTransaction();

        WordSeeder.seed(db);
        QuestionSeeder.seed(db);
        LevelSeeder.seed(db);
        SynonymQuestionSeeder.seed(db);
        AntonymQuestionSeeder.seed(db);
        OneWordQuestionSeeder.seed(db);
        IdiomQuestionSeeder.seed(db);
        GroupWordSeeder.seed(db);
        RootWordSeeder.seed(db);
        // Marks the transaction for commit; without this call endTransaction would roll back every
        // row the seeders inserted.
        db.setTransactionSuccessful();
        db.endTransaction();
	}
	
	/**
	 * Returns quest rows as QuestEntry objects. With pVal 0 it pages through the table 20 rows at
	 * a time, and wId marks the end of the page: wId 20 gives offset 0 and rows 1 to 20, while wId
	 * 60 gives offset 40 and rows 41 to 60. Any other pVal ignores wId and returns every row with
	 * oz=1, all in the same order.
	 */
	public List getQuestions(int wId, int pVal){
        List entryList = new ArrayList();
        String query = "";
        if(pVal == 0) {
            // SQLite's SUBSTR is 1-based, so SUBSTR(qu,4) sorts on qu with its first three
            // characters dropped; a wId below 20 makes the OFFSET negative, which SQLite treats as
            // 0.
            query = "SELECT  * FROM quest ORDER BY SUBSTR(qu,4) LIMIT 20 OFFSET " + (wId - 20); //Non random
        }
        else {
            query = "SELECT  * FROM quest WHERE oz=1 ORDER BY SUBSTR(qu,4)"; //Non random
        }

        readDb = getReadableDatabase ();
        Cursor cursor = readDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Each of the six text columns is lowercased and then given an uppercase first
                // letter below, so "ABSTRUSE Word" becomes "Abstruse word"; every value read here
                // must be non-null and non-empty, or toLowerCase or substring(0, 1) throws.
                String q,oa,ob,oc,od,ea;
                q = cursor.getString(1);
                q = q.toLowerCase();
                oa= cursor.getString(3);
                oa = oa.toLowerCase();
                ob= cursor.getString(4);
                ob = ob.toLowerCase();
                oc= cursor.getString(5);
                oc = oc.toLowerCase();
                od= cursor.getString(6);
                od = od.toLowerCase();
                ea= cursor.getString(2);
                ea = ea.toLowerCase();
                QuestEntry entry = new QuestEntry();

                // Column 0 is id and column 7 is oz, both read with getInt directly rather than
                // parsed from text as in the word methods.
                entry.setId(cursor.getInt(0));
                entry.setQuestion(q.substring(0, 1).toUpperCase()+q.substring(1));
                entry.setAnswer(ea.substring(0, 1).toUpperCase()+ea.substring(1));
                entry.setOptionA(oa.substring(0, 1).toUpperCase()+oa.substring(1));
                entry.setOptionB(ob.substring(0, 1).toUpperCase()+ob.substring(1));
                entry.setOptionC(oc.substring(0, 1).toUpperCase()+oc.substring(1));
                entry.setOptionD(od.substring(0, 1).toUpperCase()+od.substring(1));
                entry.setFlag(cursor.getInt(7));

                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entryList;
    }

    /**
     * Same paging, ordering by SUBSTR(qu,4), oz filter and case handling as getQuestions, reading
     * the qant table.
     */
    public List getAntonymQuestions(int wId, int pVal){
        List entryList = new ArrayList();
        String query = "";
        if(pVal == 0) {
            query = "SELECT  * FROM qant ORDER BY SUBSTR(qu,4) LIMIT 20 OFFSET " + (wId - 20); //Non random
        }
        else {
            query = "SELECT  * FROM qant WHERE oz=1 ORDER BY SUBSTR(qu,4)"; //Non random
        }

        readDb = getReadableDatabase ();
        Cursor cursor = readDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String q,oa,ob,oc,od,ea;
                q = cursor.getString(1);
                q = q.toLowerCase();
                oa= cursor.getString(3);
                oa = oa.toLowerCase();
                ob= cursor.getString(4);
                ob = ob.toLowerCase();
                oc= cursor.getString(5);
                oc = oc.toLowerCase();
                od= cursor.getString(6);
                od = od.toLowerCase();
                ea= cursor.getString(2);
                ea = ea.toLowerCase();
                QuestEntry entry = new QuestEntry();

                entry.setId(cursor.getInt(0));
                entry.setQuestion(q.substring(0, 1).toUpperCase()+q.substring(1));
                entry.setAnswer(ea.substring(0, 1).toUpperCase()+ea.substring(1));
                entry.setOptionA(oa.substring(0, 1).toUpperCase()+oa.substring(1));
                entry.setOptionB(ob.substring(0, 1).toUpperCase()+ob.substring(1));
                entry.setOptionC(oc.substring(0, 1).toUpperCase()+oc.substring(1));
                entry.setOptionD(od.substring(0, 1).toUpperCase()+od.substring(1));
                entry.setFlag(cursor.getInt(7));

                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entryList;
    }
	
	/**
	 * Same paging, ordering, oz filter and case handling as getQuestions, reading the qsyn table.
	 */
	public List getSynonymQuestions(int wId, int pVal){
        List entryList = new ArrayList();
        String query = "";
        if(pVal == 0) {
            query = "SELECT  * FROM qsyn ORDER BY SUBSTR(qu,4) LIMIT 20 OFFSET " + (wId - 20); //Non random
        }
        else {
            query = "SELECT  * FROM qsyn WHERE oz=1 ORDER BY SUBSTR(qu,4)"; //Non random
        }

        readDb = getReadableDatabase ();
        Cursor cursor = readDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String q,oa,ob,oc,od,ea;
                q = cursor.getString(1);
                q = q.toLowerCase();
                oa= cursor.getString(3);
                oa = oa.toLowerCase();
                ob= cursor.getString(4);
                ob = ob.toLowerCase();
                oc= cursor.getString(5);
                oc = oc.toLowerCase();
                od= cursor.getString(6);
                od = od.toLowerCase();
                ea= cursor.getString(2);
                ea = ea.toLowerCase();
                QuestEntry entry = new QuestEntry();

                entry.setId(cursor.getInt(0));
                entry.setQuestion(q.substring(0, 1).toUpperCase()+q.substring(1));
                entry.setAnswer(ea.substring(0, 1).toUpperCase()+ea.substring(1));
                entry.setOptionA(oa.substring(0, 1).toUpperCase()+oa.substring(1));
                entry.setOptionB(ob.substring(0, 1).toUpperCase()+ob.substring(1));
                entry.setOptionC(oc.substring(0, 1).toUpperCase()+oc.substring(1));
                entry.setOptionD(od.substring(0, 1).toUpperCase()+od.substring(1));
                entry.setFlag(cursor.getInt(7));

                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entryList;
    }

    /**
     * Like getQuestions but reading qone and sorting by SUBSTR(an,4), so pages follow the an
     * column from its fourth character rather than qu.
     */
    public List getOneWordQuestions(int wId, int pVal){
        List entryList = new ArrayList();
        String query = "";
        if(pVal == 0) {
            query = "SELECT  * FROM qone ORDER BY SUBSTR(an,4) LIMIT 20 OFFSET " + (wId - 20); //Non random
        }
        else {
            query = "SELECT  * FROM qone WHERE oz=1 ORDER BY SUBSTR(an,4)"; //Non random
        }

        readDb = getReadableDatabase ();
        Cursor cursor = readDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String q,oa,ob,oc,od,ea;
                q = cursor.getString(1);
                q = q.toLowerCase();
                oa= cursor.getString(3);
                oa = oa.toLowerCase();
                ob= cursor.getString(4);
                ob = ob.toLowerCase();
                oc= cursor.getString(5);
                oc = oc.toLowerCase();
                od= cursor.getString(6);
                od = od.toLowerCase();
                ea= cursor.getString(2);
                ea = ea.toLowerCase();
                QuestEntry entry = new QuestEntry();

                entry.setId(cursor.getInt(0));
                entry.setQuestion(q.substring(0, 1).toUpperCase()+q.substring(1));
                entry.setAnswer(ea.substring(0, 1).toUpperCase()+ea.substring(1));
                entry.setOptionA(oa.substring(0, 1).toUpperCase()+oa.substring(1));
                entry.setOptionB(ob.substring(0, 1).toUpperCase()+ob.substring(1));
                entry.setOptionC(oc.substring(0, 1).toUpperCase()+oc.substring(1));
                entry.setOptionD(od.substring(0, 1).toUpperCase()+od.substring(1));
                entry.setFlag(cursor.getInt(7));

                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entryList;
    }

    /**
     * Like getOneWordQuestions, sorting by SUBSTR(an,4), but reading the qidi table.
     */
    public List getIdiomQuestions(int wId, int pVal){
        List entryList = new ArrayList();
        String query = "";
        if(pVal == 0) {
            query = "SELECT  * FROM qidi ORDER BY SUBSTR(an,4) LIMIT 20 OFFSET " + (wId - 20); //Non random
        }
        else {
            query = "SELECT  * FROM qidi WHERE oz=1 ORDER BY SUBSTR(an,4)"; //Non random
        }

        readDb = getReadableDatabase ();
        Cursor cursor = readDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String q,oa,ob,oc,od,ea;
                q = cursor.getString(1);
                q = q.toLowerCase();
                oa= cursor.getString(3);
                oa = oa.toLowerCase();
                ob= cursor.getString(4);
                ob = ob.toLowerCase();
                oc= cursor.getString(5);
                oc = oc.toLowerCase();
                od= cursor.getString(6);
                od = od.toLowerCase();
                ea= cursor.getString(2);
                ea = ea.toLowerCase();
                QuestEntry entry = new QuestEntry();

                entry.setId(cursor.getInt(0));
                entry.setQuestion(q.substring(0, 1).toUpperCase()+q.substring(1));
                entry.setAnswer(ea.substring(0, 1).toUpperCase()+ea.substring(1));
                entry.setOptionA(oa.substring(0, 1).toUpperCase()+oa.substring(1));
                entry.setOptionB(ob.substring(0, 1).toUpperCase()+ob.substring(1));
                entry.setOptionC(oc.substring(0, 1).toUpperCase()+oc.substring(1));
                entry.setOptionD(od.substring(0, 1).toUpperCase()+od.substring(1));
                entry.setFlag(cursor.getInt(7));

                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entryList;
    }

	/**
	 * Runs when WordDb exists with a version below 10. The checks are separate ifs, not else-ifs,
	 * so every step from oldVersion upward runs in order: from 5 every block runs, from 8 only the
	 * gro step and the final rebuild, and from 9 only the final rebuild. No block here touches
	 * Words, so master and favorite values there carry over.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Rebuilds each level table by creating Leveln, inserting a Bookmarked row first so it
		// takes _id 1 in the fresh table, copying lname and lscore from the old table after it,
		// then dropping the old table and renaming Leveln. Old _id values are not copied, so
		// copied rows are renumbered from 2 in the order the SELECT returns them.
		if (oldVersion < 6) {
            db.execSQL("CREATE TABLE IF NOT EXISTS Leveln ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
            db.execSQL("insert into Leveln(lname,lscore) values('Bookmarked',0) ");
            db.execSQL("INSERT INTO Leveln(lname,lscore) SELECT lname,lscore FROM Level");
            db.execSQL("DROP TABLE Level");
            db.execSQL("ALTER TABLE Leveln RENAME TO Level");

            // The rename above frees the name Leveln, so the same create statement can be reused
            // for each following table.
            db.execSQL("CREATE TABLE IF NOT EXISTS Leveln ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
            db.execSQL("insert into Leveln(lname,lscore) values('Bookmarked',0) ");
            db.execSQL("INSERT INTO Leveln(lname,lscore) SELECT lname,lscore FROM Levels");
            db.execSQL("DROP TABLE Levels");
            db.execSQL("ALTER TABLE Leveln RENAME TO Levels");

            db.execSQL("CREATE TABLE IF NOT EXISTS Leveln ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
            db.execSQL("insert into Leveln(lname,lscore) values('Bookmarked',0) ");
            db.execSQL("INSERT INTO Leveln(lname,lscore) SELECT lname,lscore FROM Levela");
            db.execSQL("DROP TABLE Levela");
            db.execSQL("ALTER TABLE Leveln RENAME TO Levela");

            db.execSQL("CREATE TABLE IF NOT EXISTS Leveln ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
            db.execSQL("insert into Leveln(lname,lscore) values('Bookmarked',0) ");
            db.execSQL("INSERT INTO Leveln(lname,lscore) SELECT lname,lscore FROM Levelo");
            db.execSQL("DROP TABLE Levelo");
            db.execSQL("ALTER TABLE Leveln RENAME TO Levelo");

            db.execSQL("CREATE TABLE IF NOT EXISTS Leveln ( _id INTEGER PRIMARY KEY AUTOINCREMENT, lname TEXT, lscore integer)");
            db.execSQL("insert into Leveln(lname,lscore) values('Bookmarked',0) ");
            db.execSQL("INSERT INTO Leveln(lname,lscore) SELECT lname,lscore FROM Leveli");
            db.execSQL("DROP TABLE Leveli");
            db.execSQL("ALTER TABLE Leveln RENAME TO Leveli");


        }
        // Drops and recreates the five question tables from the shared strings and reseeds each,
        // so any oz value set through setQuestionFlag before this upgrade is lost.
        if (oldVersion < 7) {
            db.execSQL("DROP TABLE IF EXISTS quest");
            db.execSQL(questTableSql);
            QuestionSeeder.seed(db);
            db.execSQL("DROP TABLE IF EXISTS qsyn");
            db.execSQL(qsynTableSql);
            SynonymQuestionSeeder.seed(db);
            db.execSQL("DROP TABLE IF EXISTS qant");
            db.execSQL(qantTableSql);
            AntonymQuestionSeeder.seed(db);
            db.execSQL("DROP TABLE IF EXISTS qone");
            db.execSQL(qoneTableSql);
            OneWordQuestionSeeder.seed(db);
            db.execSQL("DROP TABLE IF EXISTS qidi");
            db.execSQL(qidiTableSql);
            IdiomQuestionSeeder.seed(db);
        }
        // Adds roots with the same layout as Words and seeds it; IF NOT EXISTS keeps an existing
        // roots table, and the seeder still runs against it.
        if (oldVersion < 8) {
            db.execSQL("CREATE TABLE if not exists roots (id integer PRIMARY KEY autoincrement," +
                    "name,meaning,usage,synonym,master integer,favorite integer)");

            RootWordSeeder.seed(db);
        }
        // Creates and seeds gro for versions below 9, before the unconditional steps that follow
        // drop and reseed it again.
        if (oldVersion < 9) {
            db.execSQL("CREATE TABLE if not exists gro (id integer PRIMARY KEY autoincrement," +
                    "name,meaning,usage,synonym,master integer,favorite integer)");
            GroupWordSeeder.seed(db);
        }
        // the group table is always rebuilt on upgrade
        db.execSQL("DROP TABLE IF EXISTS gro");
        // Recreated empty after the drop and reseeded, so after any upgrade gro holds exactly what
        // GroupWordSeeder inserts, and master or favorite values previously set on its rows are
        // not kept.
        db.execSQL("CREATE TABLE if not exists gro (id integer PRIMARY KEY autoincrement," +
                "name,meaning,usage,synonym,master integer,favorite integer)");
        GroupWordSeeder.seed(db);
	}

}
