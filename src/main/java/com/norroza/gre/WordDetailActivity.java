/*
 * Loads one word or root by the "id" extra; the "root" extra chooses getRoot over getWord. It then
 * fills the name, meaning, usage and synonym texts. Roots hide both mark boxes and stop there.
 * Words show their stored favorite and mastered flags, and each box writes its flag, 1 or 0, to
 * the database as soon as it changes.
 */
package com.norroza.gre;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.WordDatabase;
import unnamed.WordDetail;

/** A word's or a root's meaning, usage and synonyms; a word also has its favorite and mastered marks. */
public class WordDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_detail);
        int id = getIntent().getIntExtra("id", 0);
        boolean root = getIntent().getBooleanExtra("root", false);
        WordDatabase db = WordDatabase.getInstance(this);
        WordDetail word = root ? db.getRoot(id) : db.getWord(id);

        ((TextView) findViewById(R.id.name)).setText(word.getName());
        ((TextView) findViewById(R.id.meaning)).setText(word.getMeaning());
        ((TextView) findViewById(R.id.usage)).setText(getString(R.string.usage, word.getUsage()));
        ((TextView) findViewById(R.id.synonym)).setText(getString(R.string.synonym, word.getSynonym()));

        CheckBox favorite = findViewById(R.id.favorite);
        CheckBox mastered = findViewById(R.id.mastered);
        if (root) {
            favorite.setVisibility(View.GONE);
            mastered.setVisibility(View.GONE);
            return;
        }
        // The boxes are checked before their listeners are set, so showing the stored marks does
        // not write them again.
        favorite.setChecked(word.getFavorite() == 1);
        mastered.setChecked(word.getMaster() == 1);
        favorite.setOnCheckedChangeListener((box, checked) -> db.setFavorite(checked ? 1 : 0, id));
        mastered.setOnCheckedChangeListener((box, checked) -> db.setMaster(checked ? 1 : 0, id));
    }
}
