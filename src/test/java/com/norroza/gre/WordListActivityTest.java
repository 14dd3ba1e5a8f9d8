/*
 * Drives the word lists from the home screen and checks which words each card lists. It also
 * covers how the favorite and mastered boxes on the detail screen move a word between lists, the
 * layout of a root's detail, the word groups and the shuffle switch in settings. A list that was
 * covered by a detail screen is checked only after comeBack, so it reloads the changed marks.
 * highFreqCard lists the mastered words, so it is empty on a fresh install.
 */
package com.norroza.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WordListActivityTest extends AppTest {

    /** The names that the list shows, in order. */
    private static List<String> names(WordListActivity screen) {
        ListView list = screen.list;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(row(list, i, "title"));
        }
        return names;
    }

    private static String text(WordDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardShowsItsOwnList() {
        MainActivity home = launch();
        WordListActivity all = tap(home, home.allCard);
        assertEquals(32, names(all).size());
        assertEquals("Abate", names(all).get(0));
        assertEquals("to become less intense", row(all.list, 0, "detail"));

        WordListActivity favorites = tap(home, home.favoritesCard);
        assertTrue(names(favorites).isEmpty());
        // An empty list shows the empty view instead.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty).getVisibility());
        assertEquals(32, names(tap(home, home.notMasteredCard)).size());
        assertTrue(names(tap(home, home.highFreqCard)).isEmpty());
        assertEquals(List.of("Bene", "Chron", "Dict", "Loqu", "Mal", "Phil"), names(tap(home, home.rootCard)));
    }

    @Test
    public void marksMoveAWordBetweenLists() {
        MainActivity home = launch();
        WordListActivity notMastered = tap(home, home.notMasteredCard);
        // Row 1 of the unmastered list is the second seeded word.
        WordDetailActivity detail = tapRow(notMastered, notMastered.list, 1);
        assertEquals("Aberrant", text(detail, R.id.name));
        CheckBox favorite = detail.findViewById(R.id.favorite);
        CheckBox mastered = detail.findViewById(R.id.mastered);
        favorite.performClick();
        mastered.performClick();
        comeBack(notMastered);
        // Mastering drops the word from the unmastered list, from 32 to 31.
        assertEquals(31, names(notMastered).size());
        assertEquals(List.of("Aberrant"), names(tap(home, home.highFreqCard)));

        WordListActivity favorites = tap(home, home.favoritesCard);
        assertEquals(List.of("Aberrant"), names(favorites));
        detail = tapRow(favorites, favorites.list, 0);
        // The boxes show the stored marks; unchecking both makes the word unmastered and no longer
        // a favorite.
        assertTrue(((CheckBox) detail.findViewById(R.id.mastered)).isChecked());
        ((CheckBox) detail.findViewById(R.id.favorite)).performClick();
        ((CheckBox) detail.findViewById(R.id.mastered)).performClick();
        comeBack(favorites);
        assertTrue(names(favorites).isEmpty());
        assertTrue(names(tap(home, home.highFreqCard)).isEmpty());
        assertEquals(32, names(tap(home, home.notMasteredCard)).size());
    }

    @Test
    public void rootDetailShowsEachFieldInItsPlace() {
        MainActivity home = launch();
        WordListActivity roots = tap(home, home.rootCard);
        // Roots are listed alphabetically, so row 4 is Mal.
        WordDetailActivity detail = tapRow(roots, roots.list, 4);
        assertEquals("Mal", text(detail, R.id.name));
        assertEquals("bad, badly", text(detail, R.id.meaning));
        // Usage and synonyms show with a label in front, and roots have no favorite box.
        assertEquals("Usage: A malicious act is meant to do harm.", text(detail, R.id.usage));
        assertEquals("Synonyms: malign, malady, malevolent", text(detail, R.id.synonym));
        assertEquals(View.GONE, detail.findViewById(R.id.favorite).getVisibility());
    }

    @Test
    public void wordGroupsListTheirWords() {
        MainActivity home = launch();
        GroupListActivity groups = tap(home, home.groupCard);
        assertEquals(List.of("Criticize", "Praise", "Short-lived", "Stubborn", "Talkative"), names(groups));
        // A group's detail lists its words, joined by commas.
        assertEquals("acclaim, extol, laud, eulogize, commend", row(groups.list, 1, "detail"));
    }

    @Test
    public void shuffleSettingReordersTheLists() {
        MainActivity home = launch();
        List<String> tableOrder = names(tap(home, home.allCard));
        // The drawer opens and closes without animation, so settings, which waits for the drawer
        // to close, is asked for at once and started can build it.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        home.navList.performItemClick(null, 1, 1);
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        SettingsActivity settings = started(home);
        SwitchCompat shuffle = settings.findViewById(R.id.shuffle);
        assertFalse(shuffle.isChecked());

        // The switch writes the shuffle setting, which the next list screen opened from home
        // reads.
        shuffle.performClick();
        List<String> shuffled = names(tap(home, home.allCard));
        // The shuffled order differs from the table order but keeps all 32 words; switching
        // shuffle off brings the table order back.
        assertNotEquals(tableOrder, shuffled);
        assertEquals(32, shuffled.size());
        shuffle.performClick();
        assertEquals(tableOrder, names(tap(home, home.allCard)));
    }
}
