/*
 * Lists the question types from R.array.question_types, each with a percentage read from its level
 * table. A tap starts LevelListActivity with the tapped row's position as the type. The row order
 * must match LEVEL_TABLES and QuizActivity.QUESTION_TABLES, since the same index picks the type's
 * tables everywhere.
 */
package com.norroza.gre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.WordDatabase;

/** The five types of question, each with its progress; a tap lists the type's levels. */
public class test extends AppCompatActivity {

    /** The level table of each type, in the order of R.array.question_types. */
    static final String[] LEVEL_TABLES = {"Level", "Levels", "Levela", "Levelo", "Leveli"};

    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, LevelListActivity.class);
            // The position is the type: 0 to 4, in array order.
            intent.putExtra("type", position);
            startActivity(intent);
        });
    }

    // progress is read again on each return, so a finished level shows
    @Override
    protected void onResume() {
        super.onResume();
        WordDatabase db = WordDatabase.getInstance(this);
        List<String> progress = new ArrayList<>();
        // One percentage comes from each table, so the rows line up with the array only while both
        // have five entries.
        for (String table : LEVEL_TABLES) {
            progress.add(getString(R.string.percent, db.getLevelPercent(table)));
        }
        WordListActivity.showRows(list, Arrays.asList(getResources().getStringArray(R.array.question_types)), progress);
    }
}
