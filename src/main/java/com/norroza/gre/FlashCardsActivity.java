/*
 * Steps through the unmastered words, which onCreate loads once, and keeps the index of the shown
 * card in position. Every move goes through showCard, which hides the meaning again. Past the last
 * word, showCard shows the no-cards text and hides the buttons.
 */
package com.norroza.gre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import unnamed.WordDatabase;
import unnamed.WordEntry;

/**
 * The words not yet mastered, one card at a time: a tap on the card shows the meaning, Mastered
 * marks the word and moves on, Next moves on without marking.
 */
public class FlashCardsActivity extends AppCompatActivity {

    public List<WordEntry> deck;
    public int position;
    public TextView word;
    public TextView meaning;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_cards);
        WordDatabase db = WordDatabase.getInstance(this);
        // The deck is read only once, so a word marked here stays in the deck until the screen is
        // opened again.
        deck = db.getUnmasteredWords(this);
        word = findViewById(R.id.word);
        meaning = findViewById(R.id.meaning);

        findViewById(R.id.card).setOnClickListener(v -> meaning.setVisibility(View.VISIBLE));
        findViewById(R.id.mastered).setOnClickListener(v -> {
            // Marks the shown word mastered by its own id, then moves to the next card.
            db.setMaster(1, deck.get(position).getId());
            showCard(position + 1);
        });
        findViewById(R.id.next).setOnClickListener(v -> showCard(position + 1));
        showCard(0);
    }

    private void showCard(int next) {
        position = next;
        meaning.setVisibility(View.INVISIBLE);
        // An empty deck reaches this branch at once, from showCard(0), so the screen opens on the
        // no-cards text.
        if (position >= deck.size()) {
            word.setText(R.string.no_cards);
            findViewById(R.id.buttons).setVisibility(View.GONE);
            return;
        }
        word.setText(deck.get(position).getName());
        meaning.setText(deck.get(position).getMeaning());
    }
}
