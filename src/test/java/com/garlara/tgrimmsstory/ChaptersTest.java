/*
 * Robolectric tests of moving between chapters: the start screen, every drawer entry, and every
 * previous and next button. Chapter codes come from the drawer menu and titles from string
 * resources, so the tests follow the resources rather than a fixed list.
 */
package com.garlara.tgrimmsstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;

public class ChaptersTest extends ReaderTest {

    @Test
    public void startShowsCoverUnderOpenDrawerWithTableAndChapterItemsHidden() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(drawerOpenOnceSettled());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.relativelayout_for_fragment) instanceof FragHeadCover);
        // Looking the table up by name in sqlite_master shows that startup creates the bookmarks
        // table before any bookmark exists.
        SQLiteDatabase db = activity.openOrCreateDatabase(Constant.DBname, 0, null);
        Cursor tables = db.rawQuery("select name from sqlite_master where name = ?", new String[]{Constant.TableName});
        assertEquals(1, tables.getCount());
        db.close();
        assertEquals(R.color.myLightBgColor1, Constant.BgColor);
        assertFalse(shown(R.id.addBookMark));
        assertFalse(shown(R.id.setting_font_size));
        assertTrue(shown(R.id.myBookmarks));
    }

    @Test
    public void eachDrawerItemOpensItsOwnChapter() {
        List<String> codes = chapterCodes();
        // The drawer lists 120 chapters, and the loop opens each one in turn.
        assertEquals(120, codes.size());
        for (String code : codes) {
            openFromDrawer(code);
            assertEquals(chapterTitle(code), activity.getTitle().toString());
            assertEquals(chapterTitle(code), shownText());
            assertTrue(shown(R.id.addBookMark));
        }
        // Checked once after the loop: after a drawer pick the drawer is no longer open.
        assertFalse(drawerOpenOnceSettled());
        // The code 0199 sits at index 98 and 0201 at index 99, so the codes jump with no 0200 and
        // cannot be computed by counting.
        assertEquals("0199", codes.get(98));
        assertEquals("0201", codes.get(99));
    }

    @Test
    public void previousAndNextButtonsOpenTheChapterTheyName() {
        List<String> codes = chapterCodes();
        for (int i = 0; i < codes.size(); i++) {
            // The bounds skip the next step on the last chapter and the previous step on the
            // first, because neither has a chapter to move to.
            if (i + 1 < codes.size()) {
                openFromDrawer(codes.get(i));
                // On codes.get(i) the next button is named btnNext plus codes.get(i + 1). If no
                // view has that name, tap() gets null from findViewById and throws.
                tap("btnNext" + codes.get(i + 1));
                assertEquals(chapterTitle(codes.get(i + 1)), shownText());
            }
            if (i > 0) {
                // The chapter is reopened because the next step above moved away from it.
                openFromDrawer(codes.get(i));
                tap("btnPre" + codes.get(i - 1));
                assertEquals(chapterTitle(codes.get(i - 1)), activity.getTitle().toString());
            }
        }
        openFromDrawer("0101");
        // On the first chapter mLayout2 holds only one child, since there is no previous chapter.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.mLayout2)).getChildCount());
    }
}
