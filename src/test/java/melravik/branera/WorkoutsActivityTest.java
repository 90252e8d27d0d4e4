/*
 * Drives the workouts activity under Robolectric across its three pages, builds child rows
 * straight from each list's adapter and clicks their buttons. The click helper reads back the next
 * Intent Robolectric recorded as started, so each Intent can be checked for its target activity
 * and for the string extras that describe the workout.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutsActivityTest {

    /**
     * Returns the Intent started by this click, or null if none was started; Robolectric removes
     * each Intent from its queue as it is read, so a click must come right before its own read.
     */
    private static Intent click(WorkoutsActivity screen, View row, int buttonId) {
        row.findViewById(buttonId).performClick();
        return shadowOf(screen.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pagesListWorkoutsThatOpenDetailsAndTimer() {
        WorkoutsActivity screen = Robolectric.setupActivity(WorkoutsActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        ExpandableListView bodyweight = WorkoutLibraryActivityTest.page(pager, 0, R.id.bodyweightExpList);
        ExpandableListAdapter adapter = bodyweight.getExpandableListAdapter();
        assertEquals(6, adapter.getGroupCount());
        // Group 0's text is the workout title, and the child row's openDetails button shows the
        // comma-joined exercise list.
        assertEquals("Bodyweight Cardio Beginners", adapter.getGroup(0));
        View row = adapter.getChildView(0, 0, true, null, bodyweight);
        String exercises = "Jumping Jacks, Alternating Lunges, Butt Kickers, Jump Rope, Elbow Plank, Jumping Jacks, "
                + "Squat with Side Leg Lift, Slow Burpee, Line Hops, Jump Rope";
        assertEquals(exercises, ((Button) row.findViewById(R.id.openDetails)).getText().toString());

        // Both buttons on the same row are clicked so the loop below can check that they send the
        // same extras.
        Intent details = click(screen, row, R.id.openDetails);
        assertEquals(ExercisesInWorkoutActivity.class.getName(), details.getComponent().getClassName());
        Intent timer = click(screen, row, R.id.openWorkout);
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        for (Intent intent : new Intent[] {details, timer}) {
            // Every extra is a string: 10 exercises, 20-second rounds, 10-second pauses, one round
            // and one set.
            assertEquals("10", intent.getStringExtra("ExercisesCount"));
            assertEquals("20", intent.getStringExtra("RoundDuration"));
            assertEquals("10", intent.getStringExtra("PauseDuration"));
            assertEquals(exercises, intent.getStringExtra("Exercises"));
            assertEquals("1", intent.getStringExtra("RoundsNr"));
            assertEquals("1", intent.getStringExtra("SetsNr"));
        }

        ExpandableListView tabata = WorkoutLibraryActivityTest.page(pager, 1, R.id.tabataExpList);
        assertEquals(5, tabata.getExpandableListAdapter().getGroupCount());
        Intent tabataTimer = click(screen, tabata.getExpandableListAdapter().getChildView(0, 0, true, null, tabata), R.id.openWorkout);
        assertEquals("8", tabataTimer.getStringExtra("ExercisesCount"));
        // Each tabata exercise appears twice, giving the 8 entries counted above; the text is
        // matched exactly, so the separators must stay as written.
        assertEquals("Jumping Jacks,Jumping Jacks, Butt Kickers, Butt Kickers, Line Hops, Line Hops, High Knees, High Knees",
                tabataTimer.getStringExtra("Exercises"));

        ExpandableListView challenge = WorkoutLibraryActivityTest.page(pager, 2, R.id.challengeExpList);
        assertEquals(3, challenge.getExpandableListAdapter().getGroupCount());
        // Child row of challenge group 1; only its timing extras are checked.
        Intent plank = click(screen, challenge.getExpandableListAdapter().getChildView(1, 0, true, null, challenge), R.id.openWorkout);
        assertEquals("45", plank.getStringExtra("RoundDuration"));
        assertEquals("15", plank.getStringExtra("PauseDuration"));
    }
}
