/*
 * Loads one level's questions into a list, then steps position through them. showQuestion fills
 * the question text, the four option buttons and the bookmark box, and disables Next. answer
 * scores the pick, disables the options and enables Next, so each question takes exactly one
 * answer. Moving past the last question shows the score over the count, hides the controls and
 * stores the score. The type, 0 to 4, picks both the question source and the score table.
 */
package com.norroza.gre;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import unnamed.QuestEntry;
import unnamed.WordDatabase;

/**
 * Runs the questions of one level one at a time. Level _id n above 1 is the page of 20 that ends
 * at question (n - 1) * 20; 'Bookmarked' (_id 1) holds the bookmarked questions. The score, the
 * right answers, is stored when the last question is done.
 */
public class QuizActivity extends AppCompatActivity {

    /** The question table of each type, in the order of R.array.question_types. */
    static final String[] QUESTION_TABLES = {"quest", "qsyn", "qant", "qone", "qidi"};

    public int type;
    public int level;
    public List<QuestEntry> questions;
    public int position;
    public int score;
    public WordDatabase db;
    public TextView question;
    public TextView result;
    public Button[] options;
    public CheckBox bookmark;
    public Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);
        db = WordDatabase.getInstance(this);
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 1);
        // 'Bookmarked' passes 0 and 1; any other level n passes (n - 1) * 20 and 0, so level 3
        // passes 40.
        questions = level == 1 ? readQuestions(0, 1) : readQuestions((level - 1) * 20, 0);

        question = findViewById(R.id.question);
        result = findViewById(R.id.result);
        options = new Button[] {findViewById(R.id.option0), findViewById(R.id.option1),
                findViewById(R.id.option2), findViewById(R.id.option3)};
        bookmark = findViewById(R.id.bookmark);
        next = findViewById(R.id.next);
        for (Button option : options) {
            // Each button passes itself, so answer compares the text that button shows.
            option.setOnClickListener(v -> answer(option));
        }
        // Writes the box's new state at once to the shown question's row in this type's table.
        bookmark.setOnClickListener(v -> db.setQuestionFlag(bookmark.isChecked() ? 1 : 0,
                questions.get(position).getId(), QUESTION_TABLES[type]));
        next.setOnClickListener(v -> showQuestion(position + 1));

        // With no questions there is nothing to step through, so the empty text replaces the quiz
        // and no score is stored.
        if (questions.isEmpty()) {
            question.setText(R.string.no_bookmarks);
            setControlsVisibility(View.GONE);
            return;
        }
        showQuestion(0);
    }

    private void showQuestion(int index) {
        position = index;
        result.setText("");
        // Equality is enough, since Next only moves one step past a question that was shown.
        if (position == questions.size()) {
            question.setText(getString(R.string.quiz_score, score, questions.size()));
            setControlsVisibility(View.GONE);
            storeScore();
            return;
        }
        QuestEntry entry = questions.get(position);
        question.setText(entry.getQuestion());
        String[] texts = {entry.getOptionA(), entry.getOptionB(), entry.getOptionC(), entry.getOptionD()};
        for (int i = 0; i < options.length; i++) {
            options[i].setText(texts[i]);
            options[i].setEnabled(true);
        }
        bookmark.setChecked(entry.getFlag() == 1);
        // Next stays off until an option is picked.
        next.setEnabled(false);
    }

    private void answer(Button option) {
        String answer = questions.get(position).getAnswer();
        // The pick counts only on an exact text match with the stored answer.
        if (option.getText().toString().equals(answer)) {
            score++;
            result.setText(R.string.right);
        } else {
            // The wrong-answer text names the right answer.
            result.setText(getString(R.string.wrong, answer));
        }
        for (Button button : options) {
            button.setEnabled(false);
        }
        next.setEnabled(true);
    }

    private void setControlsVisibility(int visibility) {
        for (Button option : options) {
            option.setVisibility(visibility);
        }
        bookmark.setVisibility(visibility);
        next.setVisibility(visibility);
    }

    @SuppressWarnings("unchecked")
    private List<QuestEntry> readQuestions(int wId, int pVal) {
        switch (type) {
            case 1:
                return db.getSynonymQuestions(wId, pVal);
            case 2:
                return db.getAntonymQuestions(wId, pVal);
            case 3:
                return db.getOneWordQuestions(wId, pVal);
            case 4:
                return db.getIdiomQuestions(wId, pVal);
            default:
                return db.getQuestions(wId, pVal);
        }
    }

    /**
     * Writes the final count of right answers to row level of the type's level table; types beyond
     * 4 fall to the default, as in readQuestions.
     */
    private void storeScore() {
        switch (type) {
            case 1:
                db.setLevelsScore(level, score);
                break;
            case 2:
                db.setLevelaScore(level, score);
                break;
            case 3:
                db.setLeveloScore(level, score);
                break;
            case 4:
                db.setLeveliScore(level, score);
                break;
            default:
                db.setLevelScore(level, score);
        }
    }
}
