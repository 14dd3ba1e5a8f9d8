package com.norroza.gre;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class MainActivity extends AppCompatActivity {

    public Integer timesOpened;
    public ListView navList;
    public Integer drawerAction = 0;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Intent pendingIntent;
    public CardView allCard;
    public CardView favoritesCard;
    public CardView notMasteredCard;
    public CardView masteredCard;
    public CardView flashCard;

    public CardView rateCard;

    public CardView rootCard;

    public CardView removeAdsCard;

    public CardView highFreqCard;
    public Boolean adsEnabled;

    public AdView adView;

    public CardView groupCard;

    public InterstitialAd interstitialAd;


    public Integer nextScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this conditional statement so that the MainActivity is loaded only once and not moved again and again to front.
        // if a second task of mainactivity is started then the current task is finished and the first task is resumed.
        // this is done here because we aim to use only one instance of Main Activity.
        if (!isTaskRoot()) {
            // Returning here skips all setup, so adView and the other fields stay null in this
            // instance.
            finish();
            return;
        }


        //flag for dark mode
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The night mode is set before setContentView so the layout inflates with the resources of
        // the chosen mode. The "dark" flag defaults to false, which means light mode.
        if (!sharedPreferences.getBoolean("dark", false))
            // light mode if dark flag is false
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        else
            // dark mode else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);


        //creates and sets the layout
        setContentView(R.layout.mainlayout);

        // Ads stay on unless "bazinga" was stored as false. When ads are off the banner is hidden
        // and no interstitial is loaded. interstitialAd then stays null, so every card click
        // navigates directly.
        adsEnabled = sharedPreferences.getBoolean("bazinga", true);
        adView = findViewById(R.id.adView);

        if (adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // The banner is hidden when loading fails and shown when loading succeeds, so
                    // an empty ad slot never takes space.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });

            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd=ad;
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Ad dismissed
                                        interstitialAd = null;
                                    // nextScreen 1 opens the word list and 2 opens the test
                                    // screen. Any other value opens nothing. Both callbacks route
                                    // the same way, so the user reaches the chosen screen
                                    // whichever one fires.
                                    if(nextScreen==1){
                                        Intent intent = new Intent(MainActivity.this, WordListActivity.class);
                                        startActivity(intent);
                                    }
                                    if(nextScreen==2){
                                        Intent i = new Intent(MainActivity.this, test.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    interstitialAd = null;
                                    if(nextScreen==1){
                                        Intent intent = new Intent(MainActivity.this, WordListActivity.class);
                                        startActivity(intent);
                                    }
                                    if(nextScreen==2){
                                        Intent i = new Intent(MainActivity.this, test.class);
                                        startActivity(i);
                                    }
                                }

                            });
                        }
                    });

        } else adView.setVisibility(View.GONE);

        // for the functionality of the toolbar and the drawer, custom layout
        setSupportActionBar(findViewById(R.id.my_awesome_toolbar));

        // finds the navigation list and the drawer from the layout
        navList = findViewById(R.id.navList);
        drawerLayout = findViewById(R.id.drawer_layout);
        // sets the background color to match the cardview background in light and dark mode
        navList.setBackgroundColor(getResources().getColor(R.color.cardviewbackground));

        // this sets up the navigation bar in the drawer
        setupNavigationList();
        // this sets up the drawer toggle, so that tapping on the hamburger icon opens and closes the drawer.
        setupDrawerToggle();

        // sets the title of the app in the Action bar and shows the up button to open the navigation drawer
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // finds the cards by its id in the layout.
        allCard = findViewById(R.id.cardviewAll);
        favoritesCard = findViewById(R.id.cardviewFavorites);
        notMasteredCard = findViewById(R.id.cardviewNotMastered);
        masteredCard = findViewById(R.id.cardviewMastered);
        flashCard = findViewById(R.id.cardviewFlash);
        rateCard = findViewById(R.id.cardviewrate);
        rootCard = findViewById(R.id.cardviewroot);
        removeAdsCard = findViewById(R.id.cardviewremoveads);
        highFreqCard=findViewById(R.id.cardviewhighfreqnot);
        groupCard=findViewById(R.id.cardviewGroup);


        // listener to go to all word List activity
        allCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is called before either branch, so it runs whether the interstitial path or
                // the direct startActivity follows.
                DataHolder.setListMode(1);
                // nextScreen must be set before interstitialAd.show, because the ad callbacks read it
                // to decide which screen to open.
                nextScreen = 1;

                if(interstitialAd!=null){
                    interstitialAd.show(MainActivity.this);
                }

                else{
                Intent intent = new Intent(MainActivity.this, WordListActivity.class);
                startActivity(intent);
            }

            }
        });

        // listener to go to favorites word List activity
        favoritesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataHolder.setListMode(2);
                nextScreen = 1;

                if(interstitialAd!=null){
                    interstitialAd.show(MainActivity.this);
                }

                else{
                    Intent intentfav = new Intent(MainActivity.this, WordListActivity.class);
                    startActivity(intentfav);
                }

            }
        });

        // listener to go to not Mastered word List activity
        notMasteredCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataHolder.setListMode(3);
                nextScreen = 1;

                if(interstitialAd!=null){
                    interstitialAd.show(MainActivity.this);
                }

                else{
                    Intent intentnot = new Intent(MainActivity.this, WordListActivity.class);
                    startActivity(intentnot);
                }


            }
        });


        highFreqCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These cards always start their screen directly and never go through the
                // interstitial.
                DataHolder.setListMode(10);
                Intent intentfreq = new Intent(MainActivity.this, WordListActivity.class);
                startActivity(intentfreq);
            }
        });


        // listener to go to the flash cards activity
        masteredCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentmas = new Intent(MainActivity.this, FlashCardsActivity.class);
                startActivity(intentmas);
            }
        });
        // listener to go to the test activity
        flashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Value 2 makes the ad callbacks open the test screen instead of the word list.
                nextScreen = 2;

                if(interstitialAd!=null){
                    interstitialAd.show(MainActivity.this);
                }

                else{
                    Intent intentfla = new Intent(MainActivity.this, test.class);
                    startActivity(intentfla);
                }

            }
        });


        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("market://details?id=com.example.gre");
                // pendingIntent is shared with the drawer. Setting it here is harmless, because
                // the drawer only starts it after drawerAction was set together with a fresh
                // intent.
                pendingIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(pendingIntent);
            }
        });

        rootCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHolder.setListMode(9);
                Intent intentroot = new Intent(MainActivity.this, WordListActivity.class);
                startActivity(intentroot);
            }
        });

        groupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHolder.setListMode(12);
                Intent rootintent=new Intent(MainActivity.this,GroupListActivity.class);
                startActivity(rootintent);
            }
        });


        removeAdsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent removeAdsIntent = new Intent(MainActivity.this, Removeads.class);
                startActivity(removeAdsIntent);

            }
        });


        // gets the number of timesapp is opened from the shared preferences
        timesOpened = Integer.parseInt(sharedPreferences.getString("timesopened", "3"));


        // The check runs before the increment, and a missing value reads as "3". Launches
        // therefore read 3, 4, 5, 6, so the review flow first runs on the fourth launch and then
        // on every sixth (12, 18, ...).
        if (timesOpened % 6 == 0) {
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> launchReview(manager, task));
        }

        timesOpened += 1;
        Log.i("REVIEW", timesOpened.toString());
        // The count is stored back as a string because it is read with getString and parsed.
        // Putting an int under "timesopened" would make getString throw ClassCastException, and a
        // non-numeric string would make parseInt throw NumberFormatException.
        sharedPreferences.edit().putString("timesopened", String.valueOf(timesOpened)).apply();


    }

    public final void launchReview(ReviewManager reviewManager, Task<ReviewInfo> task) {
        // When the request task is not successful nothing happens. The prompt is simply skipped
        // until the next launch whose count is a multiple of six.
        if (task.isSuccessful()) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            Log.i("in review", "hello");
            reviewManager.launchReviewFlow(this, reviewInfo);
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // "allorfav" holds DataHolder.getListMode() from onSaveInstanceState. A null value is
        // skipped, so the list mode keeps its current value.
        Integer i = (Integer) savedInstanceState.getSerializable("allorfav");
        if (i != null) {
            DataHolder.setListMode(i);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable so that a null Integer survives the round trip and is handled by
        // the null check on restore.
        outState.putSerializable("allorfav", DataHolder.getListMode());
    }

    // to sync the state of drawertoggle after rotation of the screen
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle state is synced after the activity's own state is restored, so after rotation
        // the icon matches whether the drawer is open.
        drawerToggle.syncState();
    }

    //to update the coniguration of drawer to the new configuration on rotation of screen to landscape and vice versa
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration is passed to the toggle so that it can update for the changed
        // screen.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    private void setupNavigationList() {

        // array of strings to be displayed in the drawer
        String[] arr = {"Share", "Settings", "Privacy Policy", "Toggle Dark Mode"};

        //array adapter which turns the string array into items
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.check, arr);
        navList.setAdapter(adapter);
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                //share item is clicked
                if (position == 0) {

                    // an intent is made to open the share dialog
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this app, \u201CVocabulary for GRE\u201D.\nhttps://play.google.com/store/apps/details?id=com.example.gre");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                // settings item is clicked
                else if (position == 1) {

                    // Settings and the privacy policy are not started here. They are stored in
                    // pendingIntent and started from the drawer's close callback.
                    pendingIntent = new Intent(MainActivity.this, SettingsActivity.class);
                } else if (position == 2) {
                    // Privacy policy item is clicked

                    // the privacy policy website is opened
                    Uri weburi;
                    weburi = Uri.parse("https://policy.example/home");
                    pendingIntent = new Intent(Intent.ACTION_VIEW, weburi);
                }

                // to toggle dark mode
                else if (position == 3) {

                    // flag for dark mode from the shared pref
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    // current value of the flag
                    boolean value = sharedPreferences.getBoolean("dark", false);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // if its false, meaning light mode is theme and we need to switch to dark mode
                    if (value == false) {

                        // we change the flag value to true and move on with creation of an intent
                        sharedPreferences.edit().putBoolean("dark", true).apply();
                        // setting the default night mode to dark
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {

                        // light mode, default night mode to no and flag value false
                        editor.putBoolean("dark", false).apply();
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }

                    // create a new intent for main activity
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    // creates the new mainactivity
                    startActivity(intent);
                    // finish the old mainactivity
                    finish();
                }

                // since we use a easy flipping of the drawer, we are using a shared flag which indicates the action needs to be performed
                // and closing the drawer
                if (position == 1 || position == 2) {
                    // drawerAction is set after pendingIntent, so the close callback always finds
                    // the intent for this tap. Share (0) starts immediately, and dark mode (3)
                    // restarts the activity instead of waiting for the drawer.
                    drawerAction = 1;
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });

    }

    private void setupDrawerToggle() {

        // creates a new ActionBarDrawerToggle with the drawer layout reference
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.drawer_open, R.string.drawer_close) {

            // when the drawer is opened, this method is invoked
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
                // updates the option items
            }

            // when the drawer is closed, this method is invoked
            @Override
            public void onDrawerClosed(View drawerView) {
                // conditional statement which decides whether to execute an intent in the drawer
                if (drawerAction == 1) {

                    // sets back the drawer action and calls startactivity on the pending intent
                    drawerAction = 0;
                    startActivity(pendingIntent);
                } else {
                    invalidateOptionsMenu();
                }
            }
        };
        drawerToggle.setDrawerIndicatorEnabled(true);

        // adds the drawerToggle as drawerLayout listener
        drawerLayout.setDrawerListener(drawerToggle);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // checks whether the user pressed on the hamburger icon
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner handling is skipped when ads are off or no banner view was found.
        if(adsEnabled && adView!=null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is handled before super.onPause, and in onResume after super.onResume, so it
        // is active only while the activity is in the resumed state.
        if(adsEnabled && adView!=null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // adView is null when onCreate returned early for a non-root task, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
