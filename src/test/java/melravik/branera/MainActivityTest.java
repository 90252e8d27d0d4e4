/*
 * Robolectric tests for the home screen: the quote text, the five buttons that each start one
 * screen, and the dialog that guards the back key.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsQuoteAndOpensEachScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        String text = ((TextView) home.findViewById(R.id.welcomeTxt)).getText().toString();
        assertTrue(text.startsWith("Daily motivation:"));
        // Requires more than five characters after the prefix, so an empty quote fails.
        assertTrue(text.length() > "Daily motivation:".length() + 5);

        int[] buttons = {R.id.openLibrary, R.id.setTimer, R.id.openPredefinedWorkouts, R.id.openMyWorkouts, R.id.appInfo};
        Class<?>[] screens = {WorkoutLibraryActivity.class, SetTimerActivity.class, WorkoutsActivity.class,
                MyWorkoutsActivity.class, InfoActivity.class};
        // Buttons and screens are paired by index. getNextStartedActivity removes the Intent it
        // returns, so each pass sees only the Intent from its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closing App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dialog's click handling before isFinishing is read; the negative button
        // keeps the activity open and the positive one finishes it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
