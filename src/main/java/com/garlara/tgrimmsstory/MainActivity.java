/*
 * Runs a story reader's single screen. A navigation drawer lists chapter codes, and each choice,
 * or a chapter's previous or next button, goes through gotoChapter. That method swaps a
 * FragChapter into the content container, reveals the options menu and records the chapter's code
 * and title for bookmarking. Bookmarks are rows in a local SQLite table: setUpDB creates the table
 * at start-up, and each bookmark write or table drop opens the database, does its work and closes
 * it again. Font size and light or dark colours are applied to the visible views at once and
 * written to static Constant fields. A banner ad loads at start-up, and an interstitial ad is kept
 * loaded and shown after navigation whenever one is ready.
 */
package com.garlara.tgrimmsstory;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity is its own handler for both drawer item taps and clicks on the font-size choices.
 * That is why onNavigationItemSelected and onClick each tell their sources apart by view or item
 * id, rather than through separate listener objects.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private static String LOG_TAG = "EXAMPLE";
    /**
     * Created once in onCreate and reused for every show. Its listener asks for a fresh ad after
     * each close, so this one instance serves the whole session.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Stored by onCreateOptionsMenu. gotoChapter, the bookmark-list branch and the end-cover
     * branch all toggle the menu's default group through this field, so those paths rely on the
     * menu having been created first.
     */
    Menu mMenu;
    MenuItem mMenuItem;
    /**
     * Holds the font-size dialog while it is up. onClick dismisses it after a size is chosen. The
     * size views live only inside that dialog, so the field is always set by the time one of them
     * can be clicked.
     */
    AlertDialog alertDial;
    /**
     * Not held open between operations. setUpDB, addBookMark and dropTable each open the database
     * file, use it and close it. addData therefore only works between such an open and its close.
     */
    SQLiteDatabase db;
    /**
     * Code and title of the chapter last opened through gotoChapter, which addBookMark stores as
     * one row. Both stay empty strings until a chapter is first opened.
     */
    String currentChapter = "", chapterDesc ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation button to the drawer. syncState then makes the button's
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The drawer starts open, so the chapter list is what the reader sees first, over the
        // cover.
        drawer.openDrawer(GravityCompat.START);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Runs before any menu action can happen, so the bookmark table exists by the time the
        // first bookmark is added or the list is read.
        setUpDB(Constant.DBname);
        // Colours are reset to the light pair on every creation. Constant holds colour resource
        // ids, not resolved colour values, so whatever reads them has to resolve them with
        // ContextCompat.getColor, as the mode branches below do.
        Constant.FontColor = R.color.myLightTxtColor1;
        Constant.BgColor = R.color.myLightBgColor1;
        FragHeadCover fragHeadCover = new FragHeadCover();
        // The cover fragment fills the content container until a chapter is chosen. Later
        // transactions use replace, which removes whatever fragment was showing before.
        getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout_for_fragment, fragHeadCover, fragHeadCover.getTag()).commit();

        // Starts the Mobile Ads SDK with the app id from resources, before the banner and the
        // interstitial make their first requests.
        MobileAds.initialize(getApplicationContext(), getString(R.string.ad_app_id));
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // This network extra caps ad content at the T rating. Each interstitial request builds the
        // same bundle again.
        extras.putString("max_ad_content_rating", "T");
        // addTestDevice marks requests from the listed device as test requests. Other devices get
        // normal ads from this same request.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).addTestDevice("F5D3330B6225426BB2B289BB5879F2B3").build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.its_ad_unit_id));
        // Once a shown interstitial is closed, it is used up. Requesting the next one here means a
        // later navigation can find an ad ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reqAndLoadIntersitialAd();
            }
        });
        // The first request goes out at start-up, so an ad may already be loaded by the reader's
        // first navigation.
        reqAndLoadIntersitialAd();
    }

    /**
     * Requests an interstitial only when the ad is idle. Together with the loading and loaded
     * checks, this keeps a close followed by a quick retry from sending a second request while one
     * is in flight.
     */
    private void reqAndLoadIntersitialAd() {
        // Both checks matter. Skipping isLoading would start a duplicate request, and skipping
        // isLoaded would replace an ad that is ready but not yet shown.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .addTestDevice("F5D3330B6225426BB2B289BB5879F2B3").build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the interstitial only if one has finished loading. Otherwise it does nothing, and
     * navigation goes on without an ad, so quick successive page changes show at most one ad per
     * completed load.
     */
    private void showIntersitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Opens the private database file, creating it on first use, makes sure the bookmark table
     * exists, then closes the handle again.
     */
    private void setUpDB(String dbName) {
        db = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String sql;

        // Because of IF NOT EXISTS, this does nothing after the first launch, so saved bookmarks
        // survive restarts. _id is the row key. The first named column holds the chapter code and
        // the second its title. SQLite gives VARCHAR(n) text affinity and does not cut longer
        // values to n.
        sql = "CREATE TABLE IF NOT EXISTS " + Constant.TableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Constant.Columns[0] + " VARCHAR(16), " +
                Constant.Columns[1] + " VARCHAR(250)  ) ";
        db.execSQL(sql);

        // The handle is closed here, so addData can only run after its caller has reopened db.
        db.close();
    }

    /**
     * Builds one row from the two values and inserts it through the open db. It returns the new
     * row id, or -1 when the insert fails. Its caller must open db first and close it afterwards.
     */
    private long addData(String id, String value) {
        ContentValues cv = new ContentValues(2);
        cv.put(Constant.Columns[0], id);
        cv.put(Constant.Columns[1], value);
        return db.insert(Constant.TableName, null, cv);
    }

    /**
     * The first back press closes an open drawer instead of leaving the activity; otherwise the
     * reader is asked before leaving.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            dialog();
        }
    }

    /**
     * Menu.NONE is the default group, so every item inflated without an explicit group starts
     * hidden. Only gotoChapter makes them visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Kept so that later navigation can show or hide the default group without waiting for the
        // menu to be recreated.
        mMenu = menu;
        mMenuItem = menu.findItem(R.id.addBookMark);
        this.mMenu.setGroupVisible(Menu.NONE, false);
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        AlertDialog.Builder builder;
        View dialogView;
        LinearLayout mLayout0, mLayout1, mLayout2;

        // This branch and the font-size branch return true directly. Every other branch falls
        // through to the superclass call at the end.
        if (id == R.id.addBookMark) {
            addBookMark();
            return true;
        } else if(id == R.id.myBookmarks){
            // The bookmark list is not a chapter, so the chapter-only actions are hidden.
            // currentChapter keeps the last code, because only gotoChapter changes it.
            mMenu.setGroupVisible(Menu.NONE, false);
            // The name BookMarks is passed where a chapter code would go, and the fragment shows
            // the saved bookmarks for it.
            FragChapter fragChapter = FragChapter.newInstance("BookMarks");
            getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout_for_fragment, fragChapter, fragChapter.getTag()).commit();
            Toast.makeText(this, getString(R.string.notice1), Toast.LENGTH_LONG).show();
        }
        else if (id == R.id.setting_font_size) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent, because the dialog becomes its container through setView.
            dialogView = inflater.inflate(R.layout.setting_font_size, null);
            // Listeners are attached before the dialog is shown, so each size view is clickable as
            // soon as it appears.
            setDialogViewListener(dialogView);

            builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.setting_font_size));
            builder.setView(dialogView);
            // The Cancel listener is empty because AlertDialog dismisses itself after any button
            // press. The size chosen before stays in effect.
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            // builder.show creates and shows the dialog in one call. The returned dialog is kept
            // so onClick can close it.
            alertDial = builder.show();
            return true;
        } else if (id == R.id.settingLightMode) {
            // Expects the current screen to contain mLayout0, mLayout1, mLayout2 and txt1, found
            // through the activity's whole view tree, fragments included.
            mLayout0 = findViewById(R.id.mLayout0);
            mLayout0.setBackgroundColor(ContextCompat.getColor(this, R.color.myLightBgColor1));
            mLayout1 = findViewById(R.id.mLayout1);
            mLayout1.setBackgroundColor(ContextCompat.getColor(this, R.color.myLightBgColor1));
            mLayout2 = findViewById(R.id.mLayout2);
            mLayout2.setBackgroundColor(ContextCompat.getColor(this, R.color.myLightBgColor1));
            TextView txt1 = findViewById(R.id.txt1);
            txt1.setBackgroundColor(ContextCompat.getColor(this, R.color.myLightBgColor1));
            txt1.setTextColor(ContextCompat.getColor(this, R.color.myLightTxtColor1));
            // The banner, made dark by dark mode, is given the light page colour back.
            AdView mAdView = findViewById(R.id.adView);
            mAdView.setBackgroundColor(ContextCompat.getColor(this, R.color.myLightBgColor1));
            // Resource ids are stored, not colours, matching what onCreate writes.
            Constant.BgColor = R.color.myLightBgColor1;
            Constant.FontColor = R.color.myLightTxtColor1;
        } else if (id == R.id.settingDarkMode) {
            // Mirrors the light branch with the dark background and text pair. Each view gets the
            // same background so no light strip is left around the text.
            mLayout0 = findViewById(R.id.mLayout0);
            mLayout0.setBackgroundColor(ContextCompat.getColor(this, R.color.myDarkBgColor1));
            mLayout1 = findViewById(R.id.mLayout1);
            mLayout1.setBackgroundColor(ContextCompat.getColor(this, R.color.myDarkBgColor1));
            mLayout2 = findViewById(R.id.mLayout2);
            mLayout2.setBackgroundColor(ContextCompat.getColor(this, R.color.myDarkBgColor1));
            TextView txt1 = findViewById(R.id.txt1);
            txt1.setBackgroundColor(ContextCompat.getColor(this, R.color.myDarkBgColor1));
            txt1.setTextColor(ContextCompat.getColor(this, R.color.myDarkTxtColor1));
            AdView mAdView = findViewById(R.id.adView);
            mAdView.setBackgroundColor(ContextCompat.getColor(this, R.color.myDarkBgColor1));
            // Recorded in Constant too, so the chapters opened next stay dark.
            Constant.BgColor = R.color.myDarkBgColor1;
            Constant.FontColor = R.color.myDarkTxtColor1;
        } else if (id == R.id.shareFriends) {
            try {
                // ACTION_SEND with a plain-text type lets any app that accepts shared text receive
                // the message.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "西方童話故事");
                // The body is a fixed message followed by the app's store page address, padded
                // with blank lines.
                String shareBody = "\n 介紹你一本好看的故事書 \n\n"+"https://play.google.com/store/apps/details?id=com.garlara.tgrimmsstory " + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser always asks the reader which app to use, even if a default has been
                // set for sharing text.
                startActivity(Intent.createChooser(intent, "選擇一項"));
            } catch (Exception e) {
                e.toString();
            }

        } else if(id == R.id.moreApps){
            try{
                // ACTION_VIEW with a web address opens it in whatever app handles such links.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                startActivity(intent);
            } catch(Exception e){
                e.toString();
            }
        }

        // Every branch without its own return ends here, so the result for those items comes from
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the database, stores the current chapter's code and title as one new row, closes it,
     * then tells the reader whether the insert worked.
     */
    private void addBookMark(){
        db = openOrCreateDatabase(Constant.DBname, Context.MODE_PRIVATE, null);
        // Pressing this twice on one chapter adds two rows, since the schema has no unique
        // constraint.
        long row = addData(currentChapter,chapterDesc);
        db.close();
        // SQLiteDatabase.insert reports failure by returning -1 rather than by throwing, and the
        // toast tells the reader which happened.
        Toast.makeText(this, getString(row == -1 ? R.string.addBookMarkFail : R.string.addBookMarkSuccess), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers this activity as the click listener for the ten size choices inside the dialog
     * view. Lookups go through dialogView because those views are not part of the activity's own
     * layout.
     */
    private void setDialogViewListener(View dialogView) {
        TextView mTxtCtrl0, mTxtCtrl1, mTxtCtrl2,
                mTxtCtrl3, mTxtCtrl4, mTxtCtrl5, mTxtCtrl6,
                mTxtCtrl7, mTxtCtrl8, mTxtCtrl9;

        // Each choice is matched in onClick by its view id, which fixes the size applied. For
        // example, fontSize14 gives 14.
        mTxtCtrl0 = dialogView.findViewById(R.id.fontSize14);
        mTxtCtrl0.setOnClickListener(this);

        mTxtCtrl1 = dialogView.findViewById(R.id.fontSize16);
        mTxtCtrl1.setOnClickListener(this);

        mTxtCtrl2 = dialogView.findViewById(R.id.fontSize18);
        mTxtCtrl2.setOnClickListener(this);

        mTxtCtrl3 = dialogView.findViewById(R.id.fontSize20);
        mTxtCtrl3.setOnClickListener(this);

        mTxtCtrl4 = dialogView.findViewById(R.id.fontSize22);
        mTxtCtrl4.setOnClickListener(this);

        mTxtCtrl5 = dialogView.findViewById(R.id.fontSize24);
        mTxtCtrl5.setOnClickListener(this);

        mTxtCtrl6 = dialogView.findViewById(R.id.fontSize26);
        mTxtCtrl6.setOnClickListener(this);

        mTxtCtrl7 = dialogView.findViewById(R.id.fontSize28);
        mTxtCtrl7.setOnClickListener(this);

        mTxtCtrl8 = dialogView.findViewById(R.id.fontSize30);
        mTxtCtrl8.setOnClickListener(this);

        mTxtCtrl9 = dialogView.findViewById(R.id.fontSize32);
        // The last choice, fontSize32, is the largest size onClick handles.
        mTxtCtrl9.setOnClickListener(this);

    }

    /**
     * Maps each drawer item to a chapter code, then tries to show an interstitial and closes the
     * drawer, whichever item was tapped.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each item id carries the same four digits as the code it passes. For example,
        // nav_chapter0105 opens chapter 0105.
        if (id == R.id.nav_chapter0101) {
            gotoChapter("0101");
        } else if (id == R.id.nav_chapter0102) {
            gotoChapter("0102");
        } else if (id == R.id.nav_chapter0103) {
            gotoChapter("0103");
        } else if (id == R.id.nav_chapter0104) {
            gotoChapter("0104");
        } else if (id == R.id.nav_chapter0105) {
            gotoChapter("0105");
        } else if (id == R.id.nav_chapter0106) {
            gotoChapter("0106");
        } else if (id == R.id.nav_chapter0107) {
            gotoChapter("0107");
        } else if (id == R.id.nav_chapter0108) {
            gotoChapter("0108");
        } else if (id == R.id.nav_chapter0109) {
            gotoChapter("0109");
        } else if (id == R.id.nav_chapter0110) {
            gotoChapter("0110");
        } else if (id == R.id.nav_chapter0111) {
            gotoChapter("0111");
        } else if (id == R.id.nav_chapter0112) {
            gotoChapter("0112");
        } else if (id == R.id.nav_chapter0113) {
            gotoChapter("0113");
        } else if (id == R.id.nav_chapter0114) {
            gotoChapter("0114");
        } else if (id == R.id.nav_chapter0115) {
            gotoChapter("0115");
        } else if (id == R.id.nav_chapter0116) {
            gotoChapter("0116");
        } else if (id == R.id.nav_chapter0117) {
            gotoChapter("0117");
        } else if (id == R.id.nav_chapter0118) {
            gotoChapter("0118");
        } else if (id == R.id.nav_chapter0119) {
            gotoChapter("0119");
        } else if (id == R.id.nav_chapter0120) {
            gotoChapter("0120");
        } else if (id == R.id.nav_chapter0121) {
            gotoChapter("0121");
        } else if (id == R.id.nav_chapter0122) {
            gotoChapter("0122");
        } else if (id == R.id.nav_chapter0123) {
            gotoChapter("0123");
        } else if (id == R.id.nav_chapter0124) {
            gotoChapter("0124");
        } else if (id == R.id.nav_chapter0125) {
            gotoChapter("0125");
        } else if (id == R.id.nav_chapter0126) {
            gotoChapter("0126");
        } else if (id == R.id.nav_chapter0127) {
            gotoChapter("0127");
        } else if (id == R.id.nav_chapter0128) {
            gotoChapter("0128");
        } else if (id == R.id.nav_chapter0129) {
            gotoChapter("0129");
        } else if (id == R.id.nav_chapter0130) {
            gotoChapter("0130");
        } else if (id == R.id.nav_chapter0131) {
            gotoChapter("0131");
        } else if (id == R.id.nav_chapter0132) {
            gotoChapter("0132");
        } else if (id == R.id.nav_chapter0133) {
            gotoChapter("0133");
        } else if (id == R.id.nav_chapter0134) {
            gotoChapter("0134");
        } else if (id == R.id.nav_chapter0135) {
            gotoChapter("0135");
        } else if (id == R.id.nav_chapter0136) {
            gotoChapter("0136");
        } else if (id == R.id.nav_chapter0137) {
            gotoChapter("0137");
        } else if (id == R.id.nav_chapter0138) {
            gotoChapter("0138");
        } else if (id == R.id.nav_chapter0139) {
            gotoChapter("0139");
        } else if (id == R.id.nav_chapter0140) {
            gotoChapter("0140");
        } else if (id == R.id.nav_chapter0141) {
            gotoChapter("0141");
        } else if (id == R.id.nav_chapter0142) {
            gotoChapter("0142");
        } else if (id == R.id.nav_chapter0143) {
            gotoChapter("0143");
        } else if (id == R.id.nav_chapter0144) {
            gotoChapter("0144");
        } else if (id == R.id.nav_chapter0145) {
            gotoChapter("0145");
        } else if (id == R.id.nav_chapter0146) {
            gotoChapter("0146");
        } else if (id == R.id.nav_chapter0147) {
            gotoChapter("0147");
        } else if (id == R.id.nav_chapter0148) {
            gotoChapter("0148");
        } else if (id == R.id.nav_chapter0149) {
            gotoChapter("0149");
        } else if (id == R.id.nav_chapter0150) {
            gotoChapter("0150");
        } else if (id == R.id.nav_chapter0151) {
            gotoChapter("0151");
        } else if (id == R.id.nav_chapter0152) {
            gotoChapter("0152");
        } else if (id == R.id.nav_chapter0153) {
            gotoChapter("0153");
        } else if (id == R.id.nav_chapter0154) {
            gotoChapter("0154");
        } else if (id == R.id.nav_chapter0155) {
            gotoChapter("0155");
        } else if (id == R.id.nav_chapter0156) {
            gotoChapter("0156");
        } else if (id == R.id.nav_chapter0157) {
            gotoChapter("0157");
        } else if (id == R.id.nav_chapter0158) {
            gotoChapter("0158");
        } else if (id == R.id.nav_chapter0159) {
            gotoChapter("0159");
        } else if (id == R.id.nav_chapter0160) {
            gotoChapter("0160");
        } else if (id == R.id.nav_chapter0161) {
            gotoChapter("0161");
        } else if (id == R.id.nav_chapter0162) {
            gotoChapter("0162");
        } else if (id == R.id.nav_chapter0163) {
            gotoChapter("0163");
        } else if (id == R.id.nav_chapter0164) {
            gotoChapter("0164");
        } else if (id == R.id.nav_chapter0165) {
            gotoChapter("0165");
        } else if (id == R.id.nav_chapter0166) {
            gotoChapter("0166");
        } else if (id == R.id.nav_chapter0167) {
            gotoChapter("0167");
        } else if (id == R.id.nav_chapter0168) {
            gotoChapter("0168");
        } else if (id == R.id.nav_chapter0169) {
            gotoChapter("0169");
        } else if (id == R.id.nav_chapter0170) {
            gotoChapter("0170");
        } else if (id == R.id.nav_chapter0171) {
            gotoChapter("0171");
        } else if (id == R.id.nav_chapter0172) {
            gotoChapter("0172");
        } else if (id == R.id.nav_chapter0173) {
            gotoChapter("0173");
        } else if (id == R.id.nav_chapter0174) {
            gotoChapter("0174");
        } else if (id == R.id.nav_chapter0175) {
            gotoChapter("0175");
        } else if (id == R.id.nav_chapter0176) {
            gotoChapter("0176");
        } else if (id == R.id.nav_chapter0177) {
            gotoChapter("0177");
        } else if (id == R.id.nav_chapter0178) {
            gotoChapter("0178");
        } else if (id == R.id.nav_chapter0179) {
            gotoChapter("0179");
        } else if (id == R.id.nav_chapter0180) {
            gotoChapter("0180");
        } else if (id == R.id.nav_chapter0181) {
            gotoChapter("0181");
        } else if (id == R.id.nav_chapter0182) {
            gotoChapter("0182");
        } else if (id == R.id.nav_chapter0183) {
            gotoChapter("0183");
        } else if (id == R.id.nav_chapter0184) {
            gotoChapter("0184");
        } else if (id == R.id.nav_chapter0185) {
            gotoChapter("0185");
        } else if (id == R.id.nav_chapter0186) {
            gotoChapter("0186");
        } else if (id == R.id.nav_chapter0187) {
            gotoChapter("0187");
        } else if (id == R.id.nav_chapter0188) {
            gotoChapter("0188");
        } else if (id == R.id.nav_chapter0189) {
            gotoChapter("0189");
        } else if (id == R.id.nav_chapter0190) {
            gotoChapter("0190");
        } else if (id == R.id.nav_chapter0191) {
            gotoChapter("0191");
        } else if (id == R.id.nav_chapter0192) {
            gotoChapter("0192");
        } else if (id == R.id.nav_chapter0193) {
            gotoChapter("0193");
        } else if (id == R.id.nav_chapter0194) {
            gotoChapter("0194");
        } else if (id == R.id.nav_chapter0195) {
            gotoChapter("0195");
        } else if (id == R.id.nav_chapter0196) {
            gotoChapter("0196");
        } else if (id == R.id.nav_chapter0197) {
            gotoChapter("0197");
        } else if (id == R.id.nav_chapter0198) {
            gotoChapter("0198");
        } else if (id == R.id.nav_chapter0199) {
            gotoChapter("0199");
        } else if (id == R.id.nav_chapter0201) {
            gotoChapter("0201");
        } else if (id == R.id.nav_chapter0202) {
            gotoChapter("0202");
        } else if (id == R.id.nav_chapter0203) {
            gotoChapter("0203");
        } else if (id == R.id.nav_chapter0204) {
            gotoChapter("0204");
        } else if (id == R.id.nav_chapter0205) {
            gotoChapter("0205");
        } else if (id == R.id.nav_chapter0206) {
            gotoChapter("0206");
        } else if (id == R.id.nav_chapter0207) {
            gotoChapter("0207");
        } else if (id == R.id.nav_chapter0208) {
            gotoChapter("0208");
        } else if (id == R.id.nav_chapter0209) {
            gotoChapter("0209");
        } else if (id == R.id.nav_chapter0210) {
            gotoChapter("0210");
        } else if (id == R.id.nav_chapter0211) {
            gotoChapter("0211");
        } else if (id == R.id.nav_chapter0212) {
            gotoChapter("0212");
        } else if (id == R.id.nav_chapter0213) {
            gotoChapter("0213");
        } else if (id == R.id.nav_chapter0214) {
            gotoChapter("0214");
        } else if (id == R.id.nav_chapter0215) {
            gotoChapter("0215");
        } else if (id == R.id.nav_chapter0216) {
            gotoChapter("0216");
        } else if (id == R.id.nav_chapter0217) {
            gotoChapter("0217");
        } else if (id == R.id.nav_chapter0218) {
            gotoChapter("0218");
        } else if (id == R.id.nav_chapter0219) {
            gotoChapter("0219");
        } else if (id == R.id.nav_chapter0220) {
            gotoChapter("0220");
        } else if (id == R.id.nav_chapter0221) {
            // Item ids that match no branch open nothing, but still reach the ad and drawer steps
            // below.
            gotoChapter("0221");
        }

        // Runs after the chapter transaction has been committed, so the chapter is in place
        // beneath the ad once the ad is closed.
        showIntersitialAd();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed here rather than left open, so the chosen chapter is visible
        // straight away.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true makes the navigation view mark the tapped item as selected.
        return true;
    }

    /**
     * Shows the chapter for the given code and makes the chapter actions usable. For example,
     * gotoChapter("0105") shows FragChapter.newInstance("0105") and sets currentChapter to 0105.
     * It also reads the chapterDesc string named chapter0105.
     */
    public void gotoChapter(String chapterCode) {

        FragChapter fragChapter = FragChapter.newInstance(chapterCode);
        // A fragment that has not yet been added has a null tag, so this replace adds it without
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout_for_fragment, fragChapter, fragChapter.getTag()).commit();
        // The chapter-only menu items hidden by onCreateOptionsMenu become visible from here on.
        this.mMenu.setGroupVisible(Menu.NONE, true);
        // Records the chapter after the transaction so a bookmark made next stores this code and
        // title.
        setCurrentChapter(chapterCode);
    }

    /**
     * Derives the resource name from the code, for example "0105" to "chapter0105". The string
     * found under that name becomes the bookmark title.
     */
    private void setCurrentChapter(String chapterCode){
        String resourceName = "chapter"+chapterCode;
        this.currentChapter = chapterCode;
        this.chapterDesc = getStringResourceByName(resourceName);
    }

    /**
     * Looks up a string resource by name in this app's package and returns its text. If no such
     * resource exists, it returns the name itself, so a chapter with no title string is bookmarked
     * as, for example, chapter0105.
     */
    private String getStringResourceByName(String aString) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        // getIdentifier returns 0 when nothing of that name and type exists in the package.
        if (resId == 0) {
            return aString;
        } else {
            return getString(resId);
        }
    }

    /**
     * Handles a click on one of the ten size choices. It stores the size in Constant, resizes the
     * text on screen, confirms with a toast and then closes the dialog.
     */
    @Override
    public void onClick(View v) {

        // txt1 is found in the activity's view tree, so the text already on screen is resized at
        // once, not only the chapters opened afterwards.
        TextView txt1 = findViewById(R.id.txt1);

        switch (v.getId()) {
            // Every case follows one pattern: the number in the id is stored in Constant.FontSize,
            // applied to txt1, and confirmed with the matching string.
            case R.id.fontSize14:
                Constant.FontSize = 14;
                // setTextSize with a bare number uses scaled pixels, so 14 here follows the user's
                // system font scale.
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize14), Toast.LENGTH_SHORT).show();
                break;
            case R.id.fontSize16:
                Constant.FontSize = 16;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize16), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize18:
                Constant.FontSize = 18;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize18), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize20:
                Constant.FontSize = 20;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize20), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize22:
                Constant.FontSize = 22;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize22), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize24:
                Constant.FontSize = 24;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize24), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize26:
                Constant.FontSize = 26;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize26), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize28:
                Constant.FontSize = 28;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize28), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize30:
                Constant.FontSize = 30;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize30), Toast.LENGTH_SHORT).show();
                break;

            case R.id.fontSize32:
                // 32 is the top of the range, which runs from 14 to 32 in steps of 2.
                Constant.FontSize = 32;
                txt1.setTextSize(Constant.FontSize);
                Toast.makeText(this, getString(R.string.fontSize32), Toast.LENGTH_SHORT).show();
                break;
        }

        // Runs for every click, including one whose id matched no case, so the dialog never stays
        // open after a choice.
        alertDial.dismiss();
    }

    /**
     * Public with a View parameter so a layout onClick attribute can call it. After the drop
     * setUpDB creates the table again, empty, so later bookmarks have a table to go into.
     */
    public void dropTable(View view) {
        db = openOrCreateDatabase(Constant.DBname, Context.MODE_PRIVATE, null);
        String sql;
        // Every saved bookmark row goes with the table.
        sql = "Drop table " + Constant.TableName;
        db.execSQL(sql);
        Toast.makeText(this, "Drop Table Success", Toast.LENGTH_LONG).show();
        // Closed before setUpDB runs, because setUpDB opens its own handle and closes it again.
        db.close();
        setUpDB(Constant.DBname);
        // The button sits on the bookmark list, so that screen is reloaded to show the empty table.
        FragChapter fragChapter = FragChapter.newInstance("BookMarks");
        getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout_for_fragment, fragChapter, fragChapter.getTag()).commit();
    }

    /**
     * Back is handled here alone: onBackPressed closes an open drawer or asks before leaving, and
     * the key is not passed on, so nothing finishes the activity before the reader answers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Every other key goes on to the superclass unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the reader to confirm leaving. Only the positive button finishes the activity.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirmExit));
        builder.setTitle(getString(R.string.watch));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog, and the reader stays on the current screen.
                dialog.dismiss();
            }
        });
        // create and show are called separately here. The dialog itself is not kept, because each
        // button dismisses it through the interface passed in.
        builder.create().show();
    }

    /**
     * Public with a View parameter so a previous button's layout onClick can call it. The button
     * id names the chapter to open. For example, btnPre0104 opens 0104.
     */
    public void gotoPrevious(View v) {
        switch (v.getId()) {
            // Targets run from 0101 upward. Chapter 0101 is the first one, so it can only be
            // reached as the previous chapter of 0102.
            case R.id.btnPre0101:
                gotoChapter("0101");
                break;
            case R.id.btnPre0102:
                gotoChapter("0102");
                break;
            case R.id.btnPre0103:
                gotoChapter("0103");
                break;
            case R.id.btnPre0104:
                gotoChapter("0104");
                break;
            case R.id.btnPre0105:
                gotoChapter("0105");
                break;
            case R.id.btnPre0106:
                gotoChapter("0106");
                break;
            case R.id.btnPre0107:
                gotoChapter("0107");
                break;
            case R.id.btnPre0108:
                gotoChapter("0108");
                break;
            case R.id.btnPre0109:
                gotoChapter("0109");
                break;
            case R.id.btnPre0110:
                gotoChapter("0110");
                break;
            case R.id.btnPre0111:
                gotoChapter("0111");
                break;
            case R.id.btnPre0112:
                gotoChapter("0112");
                break;
            case R.id.btnPre0113:
                gotoChapter("0113");
                break;
            case R.id.btnPre0114:
                gotoChapter("0114");
                break;
            case R.id.btnPre0115:
                gotoChapter("0115");
                break;
            case R.id.btnPre0116:
                gotoChapter("0116");
                break;
            case R.id.btnPre0117:
                gotoChapter("0117");
                break;
            case R.id.btnPre0118:
                gotoChapter("0118");
                break;
            case R.id.btnPre0119:
                gotoChapter("0119");
                break;
            case R.id.btnPre0120:
                gotoChapter("0120");
                break;
            case R.id.btnPre0121:
                gotoChapter("0121");
                break;
            case R.id.btnPre0122:
                gotoChapter("0122");
                break;
            case R.id.btnPre0123:
                gotoChapter("0123");
                break;
            case R.id.btnPre0124:
                gotoChapter("0124");
                break;
            case R.id.btnPre0125:
                gotoChapter("0125");
                break;
            case R.id.btnPre0126:
                gotoChapter("0126");
                break;
            case R.id.btnPre0127:
                gotoChapter("0127");
                break;
            case R.id.btnPre0128:
                gotoChapter("0128");
                break;
            case R.id.btnPre0129:
                gotoChapter("0129");
                break;
            case R.id.btnPre0130:
                gotoChapter("0130");
                break;
            case R.id.btnPre0131:
                gotoChapter("0131");
                break;
            case R.id.btnPre0132:
                gotoChapter("0132");
                break;
            case R.id.btnPre0133:
                gotoChapter("0133");
                break;
            case R.id.btnPre0134:
                gotoChapter("0134");
                break;
            case R.id.btnPre0135:
                gotoChapter("0135");
                break;
            case R.id.btnPre0136:
                gotoChapter("0136");
                break;
            case R.id.btnPre0137:
                gotoChapter("0137");
                break;
            case R.id.btnPre0138:
                gotoChapter("0138");
                break;
            case R.id.btnPre0139:
                gotoChapter("0139");
                break;
            case R.id.btnPre0140:
                gotoChapter("0140");
                break;
            case R.id.btnPre0141:
                gotoChapter("0141");
                break;
            case R.id.btnPre0142:
                gotoChapter("0142");
                break;
            case R.id.btnPre0143:
                gotoChapter("0143");
                break;
            case R.id.btnPre0144:
                gotoChapter("0144");
                break;
            case R.id.btnPre0145:
                gotoChapter("0145");
                break;
            case R.id.btnPre0146:
                gotoChapter("0146");
                break;
            case R.id.btnPre0147:
                gotoChapter("0147");
                break;
            case R.id.btnPre0148:
                gotoChapter("0148");
                break;
            case R.id.btnPre0149:
                gotoChapter("0149");
                break;
            case R.id.btnPre0150:
                gotoChapter("0150");
                break;
            case R.id.btnPre0151:
                gotoChapter("0151");
                break;
            case R.id.btnPre0152:
                gotoChapter("0152");
                break;
            case R.id.btnPre0153:
                gotoChapter("0153");
                break;
            case R.id.btnPre0154:
                gotoChapter("0154");
                break;
            case R.id.btnPre0155:
                gotoChapter("0155");
                break;
            case R.id.btnPre0156:
                gotoChapter("0156");
                break;
            case R.id.btnPre0157:
                gotoChapter("0157");
                break;
            case R.id.btnPre0158:
                gotoChapter("0158");
                break;
            case R.id.btnPre0159:
                gotoChapter("0159");
                break;
            case R.id.btnPre0160:
                gotoChapter("0160");
                break;
            case R.id.btnPre0161:
                gotoChapter("0161");
                break;
            case R.id.btnPre0162:
                gotoChapter("0162");
                break;
            case R.id.btnPre0163:
                gotoChapter("0163");
                break;
            case R.id.btnPre0164:
                gotoChapter("0164");
                break;
            case R.id.btnPre0165:
                gotoChapter("0165");
                break;
            case R.id.btnPre0166:
                gotoChapter("0166");
                break;
            case R.id.btnPre0167:
                gotoChapter("0167");
                break;
            case R.id.btnPre0168:
                gotoChapter("0168");
                break;
            case R.id.btnPre0169:
                gotoChapter("0169");
                break;
            case R.id.btnPre0170:
                gotoChapter("0170");
                break;
            case R.id.btnPre0171:
                gotoChapter("0171");
                break;
            case R.id.btnPre0172:
                gotoChapter("0172");
                break;
            case R.id.btnPre0173:
                gotoChapter("0173");
                break;
            case R.id.btnPre0174:
                gotoChapter("0174");
                break;
            case R.id.btnPre0175:
                gotoChapter("0175");
                break;
            case R.id.btnPre0176:
                gotoChapter("0176");
                break;
            case R.id.btnPre0177:
                gotoChapter("0177");
                break;
            case R.id.btnPre0178:
                gotoChapter("0178");
                break;
            case R.id.btnPre0179:
                gotoChapter("0179");
                break;
            case R.id.btnPre0180:
                gotoChapter("0180");
                break;
            case R.id.btnPre0181:
                gotoChapter("0181");
                break;
            case R.id.btnPre0182:
                gotoChapter("0182");
                break;
            case R.id.btnPre0183:
                gotoChapter("0183");
                break;
            case R.id.btnPre0184:
                gotoChapter("0184");
                break;
            case R.id.btnPre0185:
                gotoChapter("0185");
                break;
            case R.id.btnPre0186:
                gotoChapter("0186");
                break;
            case R.id.btnPre0187:
                gotoChapter("0187");
                break;
            case R.id.btnPre0188:
                gotoChapter("0188");
                break;
            case R.id.btnPre0189:
                gotoChapter("0189");
                break;
            case R.id.btnPre0190:
                gotoChapter("0190");
                break;
            case R.id.btnPre0191:
                gotoChapter("0191");
                break;
            case R.id.btnPre0192:
                gotoChapter("0192");
                break;
            case R.id.btnPre0193:
                gotoChapter("0193");
                break;
            case R.id.btnPre0194:
                gotoChapter("0194");
                break;
            case R.id.btnPre0195:
                gotoChapter("0195");
                break;
            case R.id.btnPre0196:
                gotoChapter("0196");
                break;
            case R.id.btnPre0197:
                gotoChapter("0197");
                break;
            case R.id.btnPre0198:
                gotoChapter("0198");
                break;
            case R.id.btnPre0199:
                gotoChapter("0199");
                break;
            // As in the drawer, 0199 is followed by 0201 with nothing in between.
            case R.id.btnPre0201:
                gotoChapter("0201");
                break;
            case R.id.btnPre0202:
                gotoChapter("0202");
                break;
            case R.id.btnPre0203:
                gotoChapter("0203");
                break;
            case R.id.btnPre0204:
                gotoChapter("0204");
                break;
            case R.id.btnPre0205:
                gotoChapter("0205");
                break;
            case R.id.btnPre0206:
                gotoChapter("0206");
                break;
            case R.id.btnPre0207:
                gotoChapter("0207");
                break;
            case R.id.btnPre0208:
                gotoChapter("0208");
                break;
            case R.id.btnPre0209:
                gotoChapter("0209");
                break;
            case R.id.btnPre0210:
                gotoChapter("0210");
                break;
            case R.id.btnPre0211:
                gotoChapter("0211");
                break;
            case R.id.btnPre0212:
                gotoChapter("0212");
                break;
            case R.id.btnPre0213:
                gotoChapter("0213");
                break;
            case R.id.btnPre0214:
                gotoChapter("0214");
                break;
            case R.id.btnPre0215:
                gotoChapter("0215");
                break;
            case R.id.btnPre0216:
                gotoChapter("0216");
                break;
            case R.id.btnPre0217:
                gotoChapter("0217");
                break;
            case R.id.btnPre0218:
                gotoChapter("0218");
                break;
            case R.id.btnPre0219:
                gotoChapter("0219");
                break;
            // 0220 is the highest previous target. The chapter after 0221 is the end cover,
            // reached through btnNextEnd, and no button leads back from there.
            case R.id.btnPre0220:
                gotoChapter("0220");
                break;
            // An unmatched id opens nothing, but the ad call below still runs.
            default:
                break;
        }

        // Called after every previous-button click, so turning back a page can also show an
        // interstitial when one is loaded.
        showIntersitialAd();

    }

    /**
     * Called from each chapter's "next" button. The button id names the target chapter, which
     * covers 0102–0221, then the end cover. Chapter 0201 is reached from the button with that id,
     * not by arithmetic on the code.
     */
    public void gotoNext(View v) {
        switch (v.getId()) {
            // Targets start at 0102, because nothing comes before 0101 that could lead to it.
            case R.id.btnNext0102:
                gotoChapter("0102");
                break;
            case R.id.btnNext0103:
                gotoChapter("0103");
                break;
            case R.id.btnNext0104:
                gotoChapter("0104");
                break;
            case R.id.btnNext0105:
                gotoChapter("0105");
                break;
            case R.id.btnNext0106:
                gotoChapter("0106");
                break;
            case R.id.btnNext0107:
                gotoChapter("0107");
                break;
            case R.id.btnNext0108:
                gotoChapter("0108");
                break;
            case R.id.btnNext0109:
                gotoChapter("0109");
                break;
            case R.id.btnNext0110:
                gotoChapter("0110");
                break;
            case R.id.btnNext0111:
                gotoChapter("0111");
                break;
            case R.id.btnNext0112:
                gotoChapter("0112");
                break;
            case R.id.btnNext0113:
                gotoChapter("0113");
                break;
            case R.id.btnNext0114:
                gotoChapter("0114");
                break;
            case R.id.btnNext0115:
                gotoChapter("0115");
                break;
            case R.id.btnNext0116:
                gotoChapter("0116");
                break;
            case R.id.btnNext0117:
                gotoChapter("0117");
                break;
            case R.id.btnNext0118:
                gotoChapter("0118");
                break;
            case R.id.btnNext0119:
                gotoChapter("0119");
                break;
            case R.id.btnNext0120:
                gotoChapter("0120");
                break;
            case R.id.btnNext0121:
                gotoChapter("0121");
                break;
            case R.id.btnNext0122:
                gotoChapter("0122");
                break;
            case R.id.btnNext0123:
                gotoChapter("0123");
                break;
            case R.id.btnNext0124:
                gotoChapter("0124");
                break;
            case R.id.btnNext0125:
                gotoChapter("0125");
                break;
            case R.id.btnNext0126:
                gotoChapter("0126");
                break;
            case R.id.btnNext0127:
                gotoChapter("0127");
                break;
            case R.id.btnNext0128:
                gotoChapter("0128");
                break;
            case R.id.btnNext0129:
                gotoChapter("0129");
                break;
            case R.id.btnNext0130:
                gotoChapter("0130");
                break;
            case R.id.btnNext0131:
                gotoChapter("0131");
                break;
            case R.id.btnNext0132:
                gotoChapter("0132");
                break;
            case R.id.btnNext0133:
                gotoChapter("0133");
                break;
            case R.id.btnNext0134:
                gotoChapter("0134");
                break;
            case R.id.btnNext0135:
                gotoChapter("0135");
                break;
            case R.id.btnNext0136:
                gotoChapter("0136");
                break;
            case R.id.btnNext0137:
                gotoChapter("0137");
                break;
            case R.id.btnNext0138:
                gotoChapter("0138");
                break;
            case R.id.btnNext0139:
                gotoChapter("0139");
                break;
            case R.id.btnNext0140:
                gotoChapter("0140");
                break;
            case R.id.btnNext0141:
                gotoChapter("0141");
                break;
            case R.id.btnNext0142:
                gotoChapter("0142");
                break;
            case R.id.btnNext0143:
                gotoChapter("0143");
                break;
            case R.id.btnNext0144:
                gotoChapter("0144");
                break;
            case R.id.btnNext0145:
                gotoChapter("0145");
                break;
            case R.id.btnNext0146:
                gotoChapter("0146");
                break;
            case R.id.btnNext0147:
                gotoChapter("0147");
                break;
            case R.id.btnNext0148:
                gotoChapter("0148");
                break;
            case R.id.btnNext0149:
                gotoChapter("0149");
                break;
            case R.id.btnNext0150:
                gotoChapter("0150");
                break;
            case R.id.btnNext0151:
                gotoChapter("0151");
                break;
            case R.id.btnNext0152:
                gotoChapter("0152");
                break;
            case R.id.btnNext0153:
                gotoChapter("0153");
                break;
            case R.id.btnNext0154:
                gotoChapter("0154");
                break;
            case R.id.btnNext0155:
                gotoChapter("0155");
                break;
            case R.id.btnNext0156:
                gotoChapter("0156");
                break;
            case R.id.btnNext0157:
                gotoChapter("0157");
                break;
            case R.id.btnNext0158:
                gotoChapter("0158");
                break;
            case R.id.btnNext0159:
                gotoChapter("0159");
                break;
            case R.id.btnNext0160:
                gotoChapter("0160");
                break;
            case R.id.btnNext0161:
                gotoChapter("0161");
                break;
            case R.id.btnNext0162:
                gotoChapter("0162");
                break;
            case R.id.btnNext0163:
                gotoChapter("0163");
                break;
            case R.id.btnNext0164:
                gotoChapter("0164");
                break;
            case R.id.btnNext0165:
                gotoChapter("0165");
                break;
            case R.id.btnNext0166:
                gotoChapter("0166");
                break;
            case R.id.btnNext0167:
                gotoChapter("0167");
                break;
            case R.id.btnNext0168:
                gotoChapter("0168");
                break;
            case R.id.btnNext0169:
                gotoChapter("0169");
                break;
            case R.id.btnNext0170:
                gotoChapter("0170");
                break;
            case R.id.btnNext0171:
                gotoChapter("0171");
                break;
            case R.id.btnNext0172:
                gotoChapter("0172");
                break;
            case R.id.btnNext0173:
                gotoChapter("0173");
                break;
            case R.id.btnNext0174:
                gotoChapter("0174");
                break;
            case R.id.btnNext0175:
                gotoChapter("0175");
                break;
            case R.id.btnNext0176:
                gotoChapter("0176");
                break;
            case R.id.btnNext0177:
                gotoChapter("0177");
                break;
            case R.id.btnNext0178:
                gotoChapter("0178");
                break;
            case R.id.btnNext0179:
                gotoChapter("0179");
                break;
            case R.id.btnNext0180:
                gotoChapter("0180");
                break;
            case R.id.btnNext0181:
                gotoChapter("0181");
                break;
            case R.id.btnNext0182:
                gotoChapter("0182");
                break;
            case R.id.btnNext0183:
                gotoChapter("0183");
                break;
            case R.id.btnNext0184:
                gotoChapter("0184");
                break;
            case R.id.btnNext0185:
                gotoChapter("0185");
                break;
            case R.id.btnNext0186:
                gotoChapter("0186");
                break;
            case R.id.btnNext0187:
                gotoChapter("0187");
                break;
            case R.id.btnNext0188:
                gotoChapter("0188");
                break;
            case R.id.btnNext0189:
                gotoChapter("0189");
                break;
            case R.id.btnNext0190:
                gotoChapter("0190");
                break;
            case R.id.btnNext0191:
                gotoChapter("0191");
                break;
            case R.id.btnNext0192:
                gotoChapter("0192");
                break;
            case R.id.btnNext0193:
                gotoChapter("0193");
                break;
            case R.id.btnNext0194:
                gotoChapter("0194");
                break;
            case R.id.btnNext0195:
                gotoChapter("0195");
                break;
            case R.id.btnNext0196:
                gotoChapter("0196");
                break;
            case R.id.btnNext0197:
                gotoChapter("0197");
                break;
            case R.id.btnNext0198:
                gotoChapter("0198");
                break;
            case R.id.btnNext0199:
                gotoChapter("0199");
                break;
            case R.id.btnNext0201:
                gotoChapter("0201");
                break;
            case R.id.btnNext0202:
                gotoChapter("0202");
                break;
            case R.id.btnNext0203:
                gotoChapter("0203");
                break;
            case R.id.btnNext0204:
                gotoChapter("0204");
                break;
            case R.id.btnNext0205:
                gotoChapter("0205");
                break;
            case R.id.btnNext0206:
                gotoChapter("0206");
                break;
            case R.id.btnNext0207:
                gotoChapter("0207");
                break;
            case R.id.btnNext0208:
                gotoChapter("0208");
                break;
            case R.id.btnNext0209:
                gotoChapter("0209");
                break;
            case R.id.btnNext0210:
                gotoChapter("0210");
                break;
            case R.id.btnNext0211:
                gotoChapter("0211");
                break;
            case R.id.btnNext0212:
                gotoChapter("0212");
                break;
            case R.id.btnNext0213:
                gotoChapter("0213");
                break;
            case R.id.btnNext0214:
                gotoChapter("0214");
                break;
            case R.id.btnNext0215:
                gotoChapter("0215");
                break;
            case R.id.btnNext0216:
                gotoChapter("0216");
                break;
            case R.id.btnNext0217:
                gotoChapter("0217");
                break;
            case R.id.btnNext0218:
                gotoChapter("0218");
                break;
            case R.id.btnNext0219:
                gotoChapter("0219");
                break;
            case R.id.btnNext0220:
                gotoChapter("0220");
                break;
            // 0221 is the last chapter target. Its own next button is btnNextEnd.
            case R.id.btnNext0221:
                gotoChapter("0221");
                break;
            // The last chapter's next button leads to the end cover, which has no text to set.
            case R.id.btnNextEnd:
                // The end cover is not created through FragChapter and is added without a tag. It
                // replaces the chapter like any other page.
                getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout_for_fragment, new FragEndCover()).commit();
                // Chapter-only actions are hidden on the end cover. currentChapter still holds
                // 0221 until another chapter is opened.
                mMenu.setGroupVisible(Menu.NONE, false);
                break;
            // An unmatched id changes nothing on screen, but the ad call below still runs.
            default:
                break;
        }

        // Runs after every next-button click, the end cover included, so finishing the last
        // chapter can also show an ad.
        showIntersitialAd();

    }

}
