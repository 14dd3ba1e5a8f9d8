package com.norroza.gre;

/** The word groups: the word list in mode 12, which the home screen sets before it opens this screen. */
public class GroupListActivity extends WordListActivity {
}
