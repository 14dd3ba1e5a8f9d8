/*
 * Holds 25 idioms with their meanings and inserts them into qidi through QuestionSeeder.insert.
 * The wrong options offered for an idiom are the meanings of the idioms listed after it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Seeds the qidi table: idioms, each row "idiom|its meaning". */
public class IdiomQuestionSeeder {

	/**
	 * Each entry must hold exactly one '|': the split gives the question and the answer, so a '|'
	 * inside an idiom would break both. The 25 entries make two Leveli levels.
	 */
	static final String[] QUESTIONS = {
			"A blessing in disguise|A good thing that seemed bad at first",
			"Bite the bullet|Face something difficult bravely", "Break the ice|Ease a tense first meeting",
			"Burn the midnight oil|Work late into the night", "Call it a day|Stop working",
			"Cut corners|Do a job poorly to save effort", "Get out of hand|Get out of control",
			"Hit the nail on the head|Say exactly the right thing", "In hot water|In trouble",
			"Let the cat out of the bag|Reveal a secret", "Once in a blue moon|Very rarely",
			"On thin ice|In a risky situation", "Pull someone's leg|Joke with someone",
			"Miss the boat|Lose a chance", "Under the weather|Slightly ill",
			"The last straw|The final trouble that makes one give up",
			"Turn a blind eye|Ignore on purpose", "Beat around the bush|Avoid the main point",
			"Add fuel to the fire|Make a bad situation worse", "Cry over spilt milk|Regret what cannot be undone",
			"Keep one's chin up|Stay cheerful", "A piece of cake|Something very easy",
			"Go the extra mile|Do more than is expected", "Hit the sack|Go to bed",
			"Kill two birds with one stone|Reach two aims with one action",
	};

	public static void seed(SQLiteDatabase db) {
		QuestionSeeder.insert(db, "qidi", QUESTIONS);
	}
}
