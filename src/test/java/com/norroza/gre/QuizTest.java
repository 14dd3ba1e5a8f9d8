/*
 * Drives the quiz flow from the home screen's flashCard card. The test screen lists five question
 * types, and a type row opens a LevelListActivity. In that list, row 0 holds the bookmarked
 * questions and rows 1 and 2 are Level 1 and Level 2. A level row opens QuizActivity, and scores
 * and percentages show on the lists once comeBack makes them reload.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.QuestEntry;

public class QuizTest extends AppTest {

    /**
     * Returns the first option whose text equals the current question's answer when right is true,
     * or the first that differs when it is false.
     */
    private static Button option(QuizActivity quiz, boolean right) {
        String answer = quiz.questions.get(quiz.position).getAnswer();
        for (Button option : quiz.options) {
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    private static List<String> questionTexts(QuizActivity quiz) {
        List<String> texts = new ArrayList<>();
        for (QuestEntry question : quiz.questions) {
            texts.add(question.getQuestion());
        }
        return texts;
    }

    @Test
    public void testListsFiveTypesAtZero() {
        MainActivity home = launch();
        test types = tap(home, home.flashCard);
        // Rows carry a title and a detail text; a fresh install has no score in any type.
        assertEquals(5, types.list.getCount());
        assertEquals("Vocabulary", row(types.list, 0, "title"));
        assertEquals("Idioms", row(types.list, 4, "title"));
        for (int i = 0; i < 5; i++) {
            assertEquals("0% done", row(types.list, i, "detail"));
        }
    }

    @Test
    public void levelRunsItsQuestionsAndStoresTheScore() {
        MainActivity home = launch();
        test types = tap(home, home.flashCard);
        LevelListActivity levels = tapRow(types, types.list, 0);
        assertEquals("Level 1", row(levels.list, 1, "title"));
        QuizActivity quiz = tapRow(levels, levels.list, 1);
        assertEquals(20, quiz.questions.size());
        // Answers are right on i = 0, 4, 8, 12 and 16, so 5 of the 20 score.
        for (int i = 0; i < 20; i++) {
            assertEquals(quiz.questions.get(i).getQuestion(), quiz.question.getText().toString());
            // Next stays disabled until an option is chosen.
            assertFalse(quiz.next.isEnabled());
            String answer = quiz.questions.get(i).getAnswer();
            option(quiz, i % 4 == 0).performClick();
            assertEquals(i % 4 == 0 ? "Right!" : "Wrong. The answer is " + answer + ".", quiz.result.getText().toString());
            quiz.next.performClick();
        }
        assertEquals("Score: 5 of 20", quiz.question.getText().toString());
        // The end screen hides the options and shows the score in the question view.
        assertEquals(View.GONE, quiz.options[0].getVisibility());

        comeBack(levels);
        assertEquals("Score: 5", row(levels.list, 1, "detail"));
        comeBack(types);
        // One of Vocabulary's two levels now has a score, which reads as 50%; the other types stay
        // at 0%.
        assertEquals("50% done", row(types.list, 0, "detail"));
        assertEquals("0% done", row(types.list, 1, "detail"));
    }

    @Test
    public void secondLevelHoldsTheNextPage() {
        MainActivity home = launch();
        test types = tap(home, home.flashCard);
        LevelListActivity levels = tapRow(types, types.list, 3);
        List<String> first = questionTexts(tapRow(levels, levels.list, 1));
        QuizActivity second = tapRow(levels, levels.list, 2);
        // Level 2 holds the 5 questions after Level 1's 20, with none repeated.
        assertEquals(5, second.questions.size());
        for (String question : questionTexts(second)) {
            assertFalse(first.contains(question));
        }
    }

    @Test
    public void bookmarkPutsAQuestionIntoBookmarked() {
        MainActivity home = launch();
        test types = tap(home, home.flashCard);
        LevelListActivity levels = tapRow(types, types.list, 1);
        assertEquals("No bookmarked questions.", ((QuizActivity) tapRow(levels, levels.list, 0)).question.getText().toString());

        QuizActivity quiz = tapRow(levels, levels.list, 1);
        // Answering enables next, so the bookmark lands on the second question.
        option(quiz, true).performClick();
        quiz.next.performClick();
        String bookmarkedQuestion = quiz.question.getText().toString();
        quiz.bookmark.performClick();

        QuizActivity bookmarked = tapRow(levels, levels.list, 0);
        assertEquals(List.of(bookmarkedQuestion), questionTexts(bookmarked));
        // The bookmark box shows the stored flag; unchecking it empties the bookmarked level
        // again.
        assertTrue(bookmarked.bookmark.isChecked());
        bookmarked.bookmark.performClick();
        assertEquals("No bookmarked questions.", ((QuizActivity) tapRow(levels, levels.list, 0)).question.getText().toString());
    }
}
