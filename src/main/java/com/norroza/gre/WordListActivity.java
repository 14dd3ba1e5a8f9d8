/*
 * Reads the mode from DataHolder once in onCreate. On each onResume it loads that mode's entries
 * and shows each name with its meaning through showRows, which LevelListActivity and test also
 * use. Modes 2, 3, 9, 10 and 12 each pick their own query; every other mode lists all words.
 * entries keeps row order, so a tapped position maps to its entry.
 */
package com.norroza.gre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WordDatabase;
import unnamed.WordEntry;

/** Lists the words of the mode in DataHolder, each with its meaning; a tap opens the word's detail. */
public class WordListActivity extends AppCompatActivity {

    public int mode;
    public List<WordEntry> entries;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // A null mode, when no screen set one, counts as mode 1, all words.
        mode = DataHolder.getListMode() == null ? 1 : DataHolder.getListMode();
        list = findViewById(R.id.list);
        // The empty view shows in place of the list when a mode returns no entries.
        list.setEmptyView(findViewById(R.id.empty));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // groups have no detail; a word or root opens by its own row's id
            if (mode != 12) {
                Intent intent = new Intent(this, WordDetailActivity.class);
                intent.putExtra("id", entries.get(position).getId());
                // Mode 9 rows are roots, so the detail screen loads them with getRoot instead of
                // getWord.
                intent.putExtra("root", mode == 9);
                startActivity(intent);
            }
        });
    }

    // the list is read again on each return, so marks changed in a word's detail show
    @Override
    protected void onResume() {
        super.onResume();
        // entries is replaced before the adapter, so a tap always indexes the rows on screen.
        entries = loadEntries(WordDatabase.getInstance(this));
        List<String> names = new ArrayList<>();
        List<String> meanings = new ArrayList<>();
        for (WordEntry entry : entries) {
            names.add(entry.getName());
            meanings.add(entry.getMeaning());
        }
        showRows(list, names, meanings);
    }

    @SuppressWarnings("unchecked")
    private List<WordEntry> loadEntries(WordDatabase db) {
        switch (mode) {
            case 2:
                return db.getFavoriteWords(this);
            case 3:
                return db.getUnmasteredWords(this);
            case 9:
                return db.getRootWords();
            case 10:
                return db.getMasteredWords(this);
            case 12:
                return db.getGroupWords();
            default:
                return db.getAllWords(this);
        }
    }

    /** Fills the list with a two-line row for each title and its detail. */
    static void showRows(ListView list, List<String> titles, List<String> details) {
        List<Map<String, String>> rows = new ArrayList<>();
        // Rows pair by index, so details must have at least as many items as titles.
        for (int i = 0; i < titles.size(); i++) {
            Map<String, String> row = new HashMap<>();
            row.put("title", titles.get(i));
            row.put("detail", details.get(i));
            rows.add(row);
        }
        // simple_list_item_2 shows the title on its first line and the detail on its second.
        list.setAdapter(new SimpleAdapter(list.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[] {"title", "detail"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }
}
