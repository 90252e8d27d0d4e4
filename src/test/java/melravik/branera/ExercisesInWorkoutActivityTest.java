/*
 * Robolectric tests for the workout details screen. They cover the structure sentence chosen from
 * exercise count, sets and rounds, the label and image rows built for each exercise, the Start
 * button that passes the same six extras on to TimerActivity, and Up navigation on four screens.
 * Workouts are built with TimerActivityTest.workout, whose arguments run count, work, pause,
 * exercises, rounds, sets.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ExercisesInWorkoutActivityTest {

    /**
     * Points the given Intent itself at the details screen and runs it through setup, so the
     * caller's Intent is changed too.
     */
    private static ExercisesInWorkoutActivity open(Intent workout) {
        return Robolectric.buildActivity(ExercisesInWorkoutActivity.class,
                workout.setClass(RuntimeEnvironment.getApplication(), ExercisesInWorkoutActivity.class)).setup().get();
    }

    private static String structure(Intent workout) {
        return ((TextView) open(workout).findViewById(R.id.tabataText)).getText().toString();
    }

    @Test
    public void showsStructureAndEachExerciseThenStartsTheSameWorkout() {
        Intent workout = TimerActivityTest.workout("3", "20", "10", "Squat, Bridge, Superman", "1", "1");
        ExercisesInWorkoutActivity details = open(workout);
        assertEquals("Workouts structure: Do each of the following 3 exercises for 20 seconds, followed by 10 seconds of rest.",
                ((TextView) details.findViewById(R.id.tabataText)).getText().toString());
        LinearLayout layout = (LinearLayout) details.findViewById(R.id.tabataLayout);
        // One leading child, a label and an image for each exercise, and the Start button last: 1
        // + 3 * 2 + 1 = 8.
        assertEquals(1 + 3 * 2 + 1, layout.getChildCount());
        // Child 3 is the second exercise's label. It begins with a line break and keeps the space
        // that follows the comma in the Exercises extra, yet child 4 still resolves to the bridge
        // image.
        assertEquals(System.getProperty("line.separator") + " Bridge:", ((TextView) layout.getChildAt(3)).getText().toString());
        assertEquals(R.drawable.bridge, shadowOf(((ImageView) layout.getChildAt(4)).getDrawable()).getCreatedFromResId());

        Button start = (Button) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("Start Workout", start.getText().toString());
        start.performClick();
        Intent timer = shadowOf(details).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        // Compares each of the six extras against the Intent the screen was opened with.
        for (String key : new String[] {"ExercisesCount", "RoundDuration", "PauseDuration", "Exercises", "RoundsNr", "SetsNr"}) {
            assertEquals(key, workout.getStringExtra(key), timer.getStringExtra(key));
        }
    }

    @Test
    public void wordingFollowsTabataSetsRoundsAndSingleExercise() {
        // Eight entries holding four names twice each give the Tabata wording and only four label
        // and image pairs; "A,A" without a space still counts as one name repeated.
        ExercisesInWorkoutActivity tabata = open(TimerActivityTest.workout("8", "20", "10", "A,A, B, B, C, C, D, D", "1", "1"));
        assertTrue(((TextView) tabata.findViewById(R.id.tabataText)).getText().toString()
                .startsWith("Tabata workout structure: 8 rounds in a 20/10 seconds interval."));
        assertEquals(1 + 4 * 2 + 1, ((LinearLayout) tabata.findViewById(R.id.tabataLayout)).getChildCount());

        // Rounds 3 with sets 1 adds the repeat sentence, sets 2 with rounds 1 adds "2 times
        // through", and a single exercise switches to the singular. Only the cases with one set
        // and one round start with "Workouts".
        assertEquals("Workout structure: Do each of the following 2 exercises for 30 seconds, followed by 15 seconds of rest."
                + " Repeat the whole circle 3 times!", structure(TimerActivityTest.workout("2", "30", "15", "A, B", "3", "1")));
        assertEquals("Workout structure: Do each of the following 2 exercises 2 times through for 30 seconds, followed by 15 seconds of rest.",
                structure(TimerActivityTest.workout("2", "30", "15", "A, B", "1", "2")));
        assertEquals("Workouts structure: Do the following exercise for 30 seconds, followed by 15 seconds of rest.",
                structure(TimerActivityTest.workout("1", "30", "15", "A", "1", "1")));
        assertEquals("Workout structure: Do the following exercise 2 times through for 30 seconds, followed by 15 seconds of rest."
                + " Repeat the whole circle 3 times!", structure(TimerActivityTest.workout("1", "30", "15", "A", "3", "2")));
    }

    @Test
    public void upGoesToTheDeclaredParent() {
        ExercisesInWorkoutActivity details = open(TimerActivityTest.workout("1", "30", "15", "A", "1", "1"));
        Activity[] screens = {details, Robolectric.setupActivity(SetTimerActivity.class),
                Robolectric.setupActivity(MyWorkoutsActivity.class), TimerActivityTest.start(TimerActivityTest.workout("1", "20", "10", "", "1", "1"))};
        for (Activity screen : screens) {
            // Each screen must handle the Up item and declare MainActivity as its parent; the
            // timer here is given an empty exercise list.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
        }
    }
}
