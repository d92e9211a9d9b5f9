/*
 * Base class for the reader tests. Before each test it launches MainActivity through Robolectric
 * and runs the main looper until nothing is due, then gives subclasses helpers that act as a
 * reader would (drawer picks, action-bar items, taps by resource name) and read back the screen.
 * Every helper that acts calls idle() afterwards, so posted transactions and dialogs have run
 * before the next assertion. One chapter code ties resources together: nav_chapter, btnNext,
 * btnPre and chapter, each followed by the same code.
 */
package com.garlara.tgrimmsstory;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity as the launcher would and drives it as a reader does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReaderTest {
    /**
     * Subclasses reassign this when they relaunch, so the helpers always act on the latest
     * instance.
     */
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work posted during startup before any test looks at the screen.
        idle();
    }

    static void idle() {
        // Runs every task due now on the main looper without moving the clock, so delayed work
        // still waits for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    NavigationView drawerMenu() {
        return (NavigationView) activity.findViewById(R.id.nav_view);
    }

    /** The chapter codes in the order the drawer lists them. */
    List<String> chapterCodes() {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < drawerMenu().getMenu().size(); i++) {
            // For example, an item with the id nav_chapter0101 gives the code 0101; an item named
            // any other way would give a wrong code.
            codes.add(name(drawerMenu().getMenu().getItem(i).getItemId()).substring("nav_chapter".length()));
        }
        return codes;
    }

    String name(int id) {
        return activity.getResources().getResourceEntryName(id);
    }

    int id(String name) {
        // Returns 0 for an unknown name. openFromDrawer then does nothing, and tap() fails on a
        // null view.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    String chapterTitle(String code) {
        // An unknown code gives identifier 0, and getString then throws.
        return activity.getString(activity.getResources().getIdentifier("chapter" + code, "string", activity.getPackageName()));
    }

    /** Taps a chapter in the drawer. */
    void openFromDrawer(String code) {
        drawerMenu().getMenu().performIdentifierAction(id("nav_chapter" + code), 0);
        idle();
    }

    /** Picks an item of the action bar's menu. */
    void menu(int id) {
        // Goes through the activity's own mMenu field, so the options menu must already exist; the
        // 0 passes no flags.
        activity.mMenu.performIdentifierAction(id, 0);
        idle();
    }

    boolean shown(int menuId) {
        MenuItem item = activity.mMenu.findItem(menuId);
        // An id that is not in the menu gives null here and a NullPointerException.
        return item.isVisible();
    }

    /** Lets the drawer's slide run to its end: Robolectric moves it only when drawn. */
    boolean drawerOpenOnceSettled() {
        // A second of clock lets timed drawer steps run. Drawing into a 1x1 bitmap drives the
        // slide, and the last idle runs what the draw posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        idle();
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** The chapter text (or the bookmark notice) now on screen. */
    TextView text() {
        return (TextView) activity.findViewById(R.id.txt1);
    }

    String shownText() {
        return text().getText().toString();
    }

    void tap(String viewName) {
        View button = activity.findViewById(id(viewName));
        button.performClick();
        idle();
    }
}
