/*
 * Robolectric tests of the bookmark feature. Each test adds bookmarks by opening a chapter from
 * the drawer and picking the add item, then compares two views of the same data: the rows in the
 * SQLite table, read straight from the app's database in insertion order, and the rows the
 * bookmark list shows in display order. Both helpers render a row as "code title", and row(code)
 * builds the expected string from the chapter's title resource, so plain list equality does the
 * checking. The exact-list assertions expect the table to be empty when each test starts.
 */
package com.garlara.tgrimmsstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarksTest extends ReaderTest {

    void bookmark(String code) {
        // The add item saves whichever chapter is open, so a chapter must be opened first; the
        // first test checks that the stored row is that chapter.
        openFromDrawer(code);
        menu(R.id.addBookMark);
    }

    /** The stored rows, oldest first, as "code title". */
    List<String> stored() {
        // Opens the file the app itself writes, by its constant name, so the check does not depend
        // on the list UI. Ordering by _id gives insertion order, so bookmarking 0203 and then 0101
        // yields [0203…, 0101…] here even though the list sorts them.
        SQLiteDatabase db = activity.openOrCreateDatabase(Constant.DBname, 0, null);
        Cursor cur = db.rawQuery("select chapter, desc from " + Constant.TableName + " order by _id", null);
        List<String> rows = new ArrayList<>();
        while (cur.moveToNext()) {
            rows.add(cur.getString(0) + " " + cur.getString(1));
        }
        cur.close();
        db.close();
        return rows;
    }

    ListView openList() {
        menu(R.id.myBookmarks);
        return (ListView) activity.findViewById(R.id.lv);
    }

    /** The rows the list shows, as "code title". */
    List<String> listed(ListView lv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so every
            // row's texts are read even if the ListView never laid that row out.
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(((TextView) row.findViewById(R.id.txvChapter)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txvDesc)).getText());
        }
        return rows;
    }

    String row(String code) {
        return code + " " + chapterTitle(code);
    }

    AlertDialog longPress(ListView lv, int position) {
        // Calls the listener directly with a null view instead of simulating a touch, and takes
        // the id from the adapter so the handler sees the id a real press would. After idle() the
        // latest dialog is the one this press opened.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, lv.getItemIdAtPosition(position));
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void addBookmarkStoresOpenChapterAndKeepsItOverRelaunch() {
        bookmark("0105");
        assertEquals(Arrays.asList(row("0105")), stored());
        assertEquals(activity.getString(R.string.addBookMarkSuccess), ShadowToast.getTextOfLatestToast());
        // A second launch shows the row lives in the database and not in the first activity's
        // memory.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList(row("0105")), stored());
    }

    @Test
    public void listShowsBookmarksOrderedByChapter() {
        // Added out of order, so the list must sort by code: 0101 comes first in the list although
        // it was stored second.
        bookmark("0203");
        bookmark("0101");
        ListView lv = openList();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.relativelayout_for_fragment) instanceof FragChapter);
        assertEquals(Arrays.asList(row("0101"), row("0203")), listed(lv));
        assertEquals(activity.getString(R.string.my_bookmarks), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.notice1), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.addBookMark));
        assertTrue(shown(R.id.myBookmarks));
    }

    @Test
    public void tappingARowOpensItsChapter() {
        bookmark("0203");
        bookmark("0101");
        ListView lv = openList();
        // Position 1 of the sorted list is 0203, so this also checks that a tap follows display
        // order and not insertion order.
        shadowOf(lv).performItemClick(1);
        idle();
        assertEquals(chapterTitle("0203"), activity.getTitle().toString());
        assertEquals(chapterTitle("0203"), shownText());
        assertTrue(shown(R.id.addBookMark));
    }

    @Test
    public void longPressThenOkDeletesThatRowOnly() {
        // Inserted as 0110, 0102, 0150 and listed as 0102, 0110, 0150, so position 1 is 0110. The
        // two rows left in stored() keep their insertion order.
        bookmark("0110");
        bookmark("0102");
        bookmark("0150");
        ListView lv = openList();
        AlertDialog dialog = longPress(lv, 1);
        assertEquals(activity.getString(R.string.confirmDelete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(row("0102"), row("0150")), stored());
        // Rereads the same ListView without reopening it, so the list must refresh itself after a
        // delete.
        assertEquals(Arrays.asList(row("0102"), row("0150")), listed(lv));
        assertEquals(activity.getString(R.string.deleteOK), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressThenCancelKeepsEveryRow() {
        bookmark("0110");
        bookmark("0102");
        ListView lv = openList();
        // Position 0 is 0102 in sorted order. After Cancel both rows remain, still stored as 0110,
        // 0102.
        longPress(lv, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList(row("0110"), row("0102")), stored());
        assertEquals(2, listed(lv).size());
    }

    @Test
    public void clearAllEmptiesTheListAndBookmarksStillSave() {
        bookmark("0110");
        bookmark("0102");
        openList();
        ((ViewGroup) activity.findViewById(R.id.mLayout0)).getChildAt(1).performClick();
        idle();
        assertEquals("Drop Table Success", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed((ListView) activity.findViewById(R.id.lv)).size());
        // Checked on the list still on screen and again on a freshly opened one, so a stale
        // adapter cannot pass and neither can a table that was left unchanged.
        assertEquals(0, listed(openList()).size());
        // Bookmarking after the clear shows that the table can take rows again.
        bookmark("0201");
        assertEquals(Arrays.asList(row("0201")), stored());
        assertEquals(Arrays.asList(row("0201")), listed(openList()));
    }
}
