/*
 * Robolectric tests of the end cover, the font-size and day/night settings, the share and
 * more-apps items, and the back key. Besides the ReaderTest helpers, local helpers convert sp
 * sizes to pixels, read a view's ColorDrawable background, resolve color resources and send a back
 * press. The tests then check the screen, the toasts, the intents Robolectric recorded, or whether
 * the activity is finishing.
 */
package com.garlara.tgrimmsstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends ReaderTest {

    float sp(int size) {
        // Converts with the display metrics, as TextView does for sp, so sp(28) is the pixel size
        // getTextSize reports after picking 28.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    int background(int viewId) {
        // Throws ClassCastException unless the background is a plain ColorDrawable, so the theme
        // code has to set colors and not drawables.
        return ((ColorDrawable) activity.findViewById(viewId).getBackground()).getColor();
    }

    int color(int colorId) {
        return ContextCompat.getColor(activity, colorId);
    }

    void pressBack() {
        // Sent as a down followed by an up, so the press reaches the activity's back handling
        // either way; idle then runs the dialog or drawer work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void lastChapterLeadsToEndCoverWithChapterItemsHidden() {
        // On 0221, the chapter these tests treat as the last, the next button is btnNextEnd and
        // not a chapter code.
        openFromDrawer("0221");
        tap("btnNextEnd");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.relativelayout_for_fragment) instanceof FragEndCover);
        assertEquals(activity.getString(R.string.story_name), activity.getTitle().toString());
        assertFalse(shown(R.id.addBookMark));
        assertFalse(shown(R.id.setting_font_size));
        assertFalse(shown(R.id.settingLightMode));
        assertFalse(shown(R.id.settingDarkMode));
    }

    @Test
    public void fontSizeDialogSetsTheSizeForLaterChaptersAndCancelOnlyCloses() {
        openFromDrawer("0101");
        // The size is taken before the dialog opens, so the test can show that Cancel changes
        // nothing.
        float before = text().getTextSize();
        menu(R.id.setting_font_size);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(before, text().getTextSize(), 0.01);

        menu(R.id.setting_font_size);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Ten buttons, from 14 to 32 sp in steps of 2, must each have a listener; only 28 is then
        // pressed.
        for (int size = 14; size <= 32; size += 2) {
            assertTrue(dialog.findViewById(id("fontSize" + size)).hasOnClickListeners());
        }
        dialog.findViewById(R.id.fontSize28).performClick();
        idle();
        assertEquals(sp(28), text().getTextSize(), 0.01);
        assertEquals(activity.getString(R.string.fontSize28), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Moving on to 0102 shows the size holds for later chapters and not only on the view that
        // was open.
        tap("btnNext0102");
        assertEquals(sp(28), text().getTextSize(), 0.01);
    }

    @Test
    public void darkModeRepaintsThePageAndHoldsOnLaterChaptersUntilLight() {
        openFromDrawer("0101");
        menu(R.id.settingDarkMode);
        int dark = color(R.color.myDarkBgColor1);
        // Dark mode must repaint all three layouts and the ad view's background, not just the text
        // color.
        assertEquals(dark, background(R.id.mLayout0));
        assertEquals(dark, background(R.id.mLayout1));
        assertEquals(dark, background(R.id.mLayout2));
        assertEquals(dark, background(R.id.adView));
        assertEquals(color(R.color.myDarkTxtColor1), text().getCurrentTextColor());

        // The next chapter must come up dark too, including the text view's own background.
        tap("btnNext0102");
        assertEquals(dark, background(R.id.mLayout0));
        assertEquals(dark, background(R.id.txt1));
        assertEquals(color(R.color.myDarkTxtColor1), text().getCurrentTextColor());

        // Light mode must undo dark mode both on the open page and on the chapter after it.
        menu(R.id.settingLightMode);
        assertEquals(color(R.color.myLightBgColor1), background(R.id.mLayout2));
        assertEquals(color(R.color.myLightTxtColor1), text().getCurrentTextColor());
        tap("btnNext0103");
        assertEquals(color(R.color.myLightBgColor1), background(R.id.mLayout0));
    }

    @Test
    public void shareStartsTheSendChooser() {
        menu(R.id.shareFriends);
        // Robolectric records started intents instead of launching them. The share item must wrap
        // its send intent in a chooser, which carries that intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("西方童話故事", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must contain the store page of this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.garlara.tgrimmsstory"));
    }

    @Test
    public void moreAppsViewsTheStoreAddress() {
        menu(R.id.moreApps);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Compares the whole data string, so any change to the address fails this test.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", view.getDataString());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeLeaving() {
        // The drawer starts open, as the app shows it at launch.
        assertTrue(drawerOpenOnceSettled());
        pressBack();
        assertFalse(drawerOpenOnceSettled());
        // No dialog has been recorded yet, which shows the first back only closed the drawer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        pressBack();
        // With the drawer closed, back asks before leaving, and the activity does not finish until
        // the answer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirmExit), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // The third back and OK finish the activity.
        pressBack();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
