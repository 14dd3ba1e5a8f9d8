/*
 * Binds one switch to the "shuffle" boolean in the default shared preferences. The switch starts
 * from the stored value, false when absent, and every change is written back at once.
 */
package com.norroza.gre;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

/** The settings: "shuffle" puts the word lists in random order. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SwitchCompat shuffle = findViewById(R.id.shuffle);
        // The value is set before the listener is attached, so loading it does not write it back.
        shuffle.setChecked(sharedPreferences.getBoolean("shuffle", false));
        shuffle.setOnCheckedChangeListener((view, checked) ->
                sharedPreferences.edit().putBoolean("shuffle", checked).apply());
    }
}
