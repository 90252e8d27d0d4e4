/*
 * Robolectric tests for the plain interval timer setup: the Intent its start button sends, the
 * zero-value dialog for unusable input, and the plus and minus buttons with their limits.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetTimerActivityTest {

    private static void set(SetTimerActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String value(SetTimerActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startSendsRoundsAndDurationsToTheTimer() {
        SetTimerActivity screen = Robolectric.setupActivity(SetTimerActivity.class);
        set(screen, R.id.roundsNumber, "3");
        set(screen, R.id.roundDuration, "20");
        set(screen, R.id.pauseDuration, "10");
        screen.findViewById(R.id.timerButton).performClick();

        Intent timer = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        // The rounds field goes out as ExercisesCount, with an empty exercise list and one round
        // and one set, so the timer runs one work interval per entered round.
        assertEquals("3", timer.getStringExtra("ExercisesCount"));
        assertEquals("20", timer.getStringExtra("RoundDuration"));
        assertEquals("10", timer.getStringExtra("PauseDuration"));
        assertEquals("", timer.getStringExtra("Exercises"));
        assertEquals("1", timer.getStringExtra("RoundsNr"));
        assertEquals("1", timer.getStringExtra("SetsNr"));
    }

    @Test
    public void emptyZeroOrTooLargeFieldShowsInvalidZeroValue() {
        SetTimerActivity screen = Robolectric.setupActivity(SetTimerActivity.class);
        set(screen, R.id.pauseDuration, "");
        screen.findViewById(R.id.timerButton).performClick();
        // An empty field gets the same dialog as a zero.
        assertEquals("Invalid zero value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Clears the remembered dialog so the next check can only see a new one.
        ShadowAlertDialog.reset();
        set(screen, R.id.pauseDuration, "10");
        set(screen, R.id.roundsNumber, "0");
        screen.findViewById(R.id.timerButton).performClick();
        assertEquals("Invalid zero value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ShadowAlertDialog.reset();
        set(screen, R.id.roundsNumber, "3");
        set(screen, R.id.roundDuration, "99999999999");
        // 99999999999 is larger than the int maximum of 2147483647, and it also yields the
        // zero-value dialog.
        screen.findViewById(R.id.timerButton).performClick();
        assertEquals("Invalid zero value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // None of the three clicks queued an Intent.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void plusAndMinusStopAtTheirBoundsAndSkipAnEmptyField() {
        SetTimerActivity screen = Robolectric.setupActivity(SetTimerActivity.class);
        set(screen, R.id.roundsNumber, "2");
        // From 2, two presses down give 1 and then stay at 1, so 1 is the floor for rounds.
        screen.findViewById(R.id.btnRoundsNrDown).performClick();
        screen.findViewById(R.id.btnRoundsNrDown).performClick();
        assertEquals("1", value(screen, R.id.roundsNumber));
        screen.findViewById(R.id.btnRoundsNrUp).performClick();
        assertEquals("2", value(screen, R.id.roundsNumber));

        set(screen, R.id.roundDuration, "6");
        // btnRoundsDown changes the round duration field; 6 goes to 5 and stops there.
        screen.findViewById(R.id.btnRoundsDown).performClick();
        screen.findViewById(R.id.btnRoundsDown).performClick();
        assertEquals("5", value(screen, R.id.roundDuration));

        set(screen, R.id.pauseDuration, "6000");
        // At 6000 the pause plus button does nothing, while minus still works.
        screen.findViewById(R.id.btnPauseUp).performClick();
        assertEquals("6000", value(screen, R.id.pauseDuration));
        screen.findViewById(R.id.btnPauseDown).performClick();
        assertEquals("5999", value(screen, R.id.pauseDuration));

        set(screen, R.id.roundDuration, "");
        // A plus press on an empty field leaves it empty instead of starting from a number.
        screen.findViewById(R.id.btnRoundsUp).performClick();
        assertEquals("", value(screen, R.id.roundDuration));
    }
}
