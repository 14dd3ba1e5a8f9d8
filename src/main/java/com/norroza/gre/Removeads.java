/*
 * Starts the "remove_ads" purchase from the buy button and reports the outcome in status. Only
 * when the callback reports paid does it write false to the "bazinga" preference.
 */
package com.norroza.gre;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BillingClient;

/** Offers the purchase that removes the ads; only a paid purchase stores "bazinga" false. */
public class Removeads extends AppCompatActivity {

    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.removeads);
        status = findViewById(R.id.status);
        findViewById(R.id.buy).setOnClickListener(v -> BillingClient.purchase(this, "remove_ads", paid -> {
            if (paid) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putBoolean("bazinga", false).apply();
                status.setText(R.string.ads_removed);
            } else {
                status.setText(R.string.purchase_not_completed);
            }
        }));
    }
}
