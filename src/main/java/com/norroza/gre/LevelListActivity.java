/*
 * Shows the levels of one question type, chosen by the "type" extra as an index into
 * R.array.question_types, and starts QuizActivity with that type and the tapped level's id. Each
 * onResume rebuilds the rows from the type's level cursor. levelIds keeps the ids in row order, so
 * a tap's position maps to its level.
 */
package com.norroza.gre;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.WordDatabase;

/** The levels of one type of question, 'Bookmarked' first, each with its score; a tap runs the level. */
public class LevelListActivity extends AppCompatActivity {

    public int type;
    /**
     * Filled in onResume; entry i is the first cursor column of row i.
     */
    public List<Integer> levelIds;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // Without the extra this is 0, the first type in the array.
        type = getIntent().getIntExtra("type", 0);
        setTitle(getResources().getStringArray(R.array.question_types)[type]);
        list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, QuizActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("level", levelIds.get(position));
            startActivity(intent);
        });
    }

    // scores are read again on each return, so a finished level shows its score
    @Override
    protected void onResume() {
        super.onResume();
        Cursor cursor = levelCursor(WordDatabase.getInstance(this));
        levelIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> scores = new ArrayList<>();
        // The loop starts from the cursor's current row and does not move it to the first row.
        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            levelIds.add(cursor.getInt(0));
            names.add(cursor.getString(1));
            // Each score is formatted through the level_score string.
            scores.add(getString(R.string.level_score, cursor.getInt(2)));
        }
        cursor.close();
        WordListActivity.showRows(list, names, scores);
    }

    private Cursor levelCursor(WordDatabase db) {
        // Types 1 to 4 each pick their own level cursor; 0 and any other value fall to the
        // default.
        switch (type) {
            case 1:
                return db.getLevelsCursor();
            case 2:
                return db.getLevelaCursor();
            case 3:
                return db.getLeveloCursor();
            case 4:
                return db.getLeveliCursor();
            default:
                return db.getLevelCursor();
        }
    }
}
