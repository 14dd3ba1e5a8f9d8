/*
 * Drives the flash-card screen that masteredCard opens. A tap on the card reveals the meaning, and
 * next moves on and hides it again. Mastered both advances and records the word in the database,
 * so a reopened deck skips that word.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import java.util.List;

import org.junit.Test;

import unnamed.WordDatabase;
import unnamed.WordEntry;

public class FlashCardsActivityTest extends AppTest {

    @Test
    public void tapShowsMeaningAndNextMovesOn() {
        MainActivity home = launch();
        FlashCardsActivity cards = tap(home, home.masteredCard);
        assertEquals("Abate", cards.word.getText().toString());
        // The meaning starts hidden for each word.
        assertEquals(View.INVISIBLE, cards.meaning.getVisibility());
        cards.findViewById(R.id.card).performClick();
        assertEquals(View.VISIBLE, cards.meaning.getVisibility());
        assertEquals("to become less intense", cards.meaning.getText().toString());
        cards.findViewById(R.id.next).performClick();
        assertEquals("Aberrant", cards.word.getText().toString());
        assertEquals(View.INVISIBLE, cards.meaning.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void masteredMovesTheWordOutOfTheDeck() {
        MainActivity home = launch();
        FlashCardsActivity cards = tap(home, home.masteredCard);
        cards.findViewById(R.id.mastered).performClick();
        assertEquals("Aberrant", cards.word.getText().toString());

        // A freshly opened deck starts at the second word, which shows the mark was stored and not
        // just applied to this screen.
        assertEquals("Aberrant", ((FlashCardsActivity) tap(home, home.masteredCard)).word.getText().toString());
        WordDatabase db = WordDatabase.getInstance(home);
        List<WordEntry> mastered = db.getMasteredWords(home);
        assertEquals("Abate", mastered.get(0).getName());
        assertFalse(db.getUnmasteredWordIds().contains(mastered.get(0).getId()));
    }

    @Test
    public void saysSoWhenNoCardsAreLeft() {
        MainActivity home = launch();
        FlashCardsActivity cards = tap(home, home.masteredCard);
        // 32 is the seeded word count, so 32 mastered taps empty the deck.
        for (int i = 0; i < 32; i++) {
            cards.findViewById(R.id.mastered).performClick();
        }
        assertEquals("No cards left.", cards.word.getText().toString());
        // A new screen on an empty deck shows the message and hides the buttons.
        FlashCardsActivity again = tap(home, home.masteredCard);
        assertEquals("No cards left.", again.word.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.buttons).getVisibility());
    }
}
