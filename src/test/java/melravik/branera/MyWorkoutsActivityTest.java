/*
 * Robolectric tests for the saved-workouts screen, which reads records from private files named
 * myWorkout plus an id. Each test writes its files before starting the screen. The tests then
 * check the empty hint, the group titles, the structure text and the Intents sent from each child
 * row, and that a workout is deleted only after the dialog is confirmed.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutsActivityTest {

    /**
     * Overwrites the named private file with the record's bytes in the platform's default charset;
     * callers end the record with a newline themselves.
     */
    static void save(String name, String record) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(record.getBytes());
        }
    }

    static View row(MyWorkoutsActivity screen, int group) {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.myWorkoutsExpList);
        // Builds the group's only child view straight from the adapter with no recycled view, so
        // each call returns a new row; the row is not attached to the list, but its click handlers
        // still run.
        return list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withNothingSavedShowsNoWorkoutsAndOpensCreate() {
        MyWorkoutsActivity screen = Robolectric.setupActivity(MyWorkoutsActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noWorkouts).getVisibility());
        // With no files, the adapter has zero groups and the hint is visible.
        assertEquals(0, ((ExpandableListView) screen.findViewById(R.id.myWorkoutsExpList)).getExpandableListAdapter().getGroupCount());
        screen.findViewById(R.id.btnCreateWorkouts).performClick();
        assertEquals(CreateWorkoutsActivity.class.getName(),
                shadowOf(screen.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsSavedWorkoutOpensItAndDeletesOnlyWhenConfirmed() throws Exception {
        save("myWorkout7", "7;Bodyweight;Legs;2;30;15;Squat, Bridge;2;1\n");
        MyWorkoutsActivity screen = Robolectric.setupActivity(MyWorkoutsActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.noWorkouts).getVisibility());
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.myWorkoutsExpList);
        // The group title is the record's third field; the fields are id, type, name, exercise
        // count, work and rest seconds, exercises, sets and rounds.
        assertEquals("Legs", list.getExpandableListAdapter().getGroup(0));

        View row = row(screen, 0);
        // Sets of 2 produce "2 times through", and the expected text is matched exactly, double
        // space included.
        assertEquals("Structure: Do each of the following 2 exercises 2 times through  in 30sec / 15 sec intervals.",
                text(row, R.id.structureInfo));
        assertEquals("Featured exercises: Squat, Bridge", text(row, R.id.myWorkoutsListItem));
        row.findViewById(R.id.myWorkoutsListItem).performClick();
        Intent details = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(ExercisesInWorkoutActivity.class.getName(), details.getComponent().getClassName());
        row.findViewById(R.id.openWorkout).performClick();
        Intent timer = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals("Squat, Bridge", timer.getStringExtra("Exercises"));
        assertEquals("2", timer.getStringExtra("SetsNr"));
        assertEquals("30", timer.getStringExtra("RoundDuration"));

        // The file handle is taken before deleting so its existence can be checked afterwards.
        // Cancelling must leave both the file and the group, and confirming removes both.
        File file = screen.getFileStreamPath("myWorkout7");
        row.findViewById(R.id.deleteWorkoutsBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        // The row built earlier is reused for the second delete.
        row.findViewById(R.id.deleteWorkoutsBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void structureTextFollowsTypeSetsAndRounds() throws Exception {
        // Four files with ids 1 to 4; the test expects the groups in that order, so row 0 is the
        // Tabata.
        save("myWorkout1", "1;Tabata;T;8;20;10;A, B, C, D;1;1\n");
        save("myWorkout2", "2;Bodyweight;One;2;30;15;A, B;1;1\n");
        save("myWorkout3", "3;Bodyweight;Three;2;30;15;A, B;1;3\n");
        save("myWorkout4", "4;Bodyweight;Both;2;30;15;A, B;2;3\n");
        MyWorkoutsActivity screen = Robolectric.setupActivity(MyWorkoutsActivity.class);
        // A Tabata record with four exercises reads as 4 exercises 2 times through at 20/10.
        // Opening it sends a count of 8 with each name doubled, the first pair joined without a
        // space.
        assertEquals("Structure: Do each of the following 4 exercises 2 times through in 20/10 intervals.",
                text(row(screen, 0), R.id.structureInfo));
        ((Button) row(screen, 0).findViewById(R.id.openWorkout)).performClick();
        Intent tabata = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals("8", tabata.getStringExtra("ExercisesCount"));
        assertEquals("A,A, B, B, C, C, D, D", tabata.getStringExtra("Exercises"));
        // Rows 1 to 3 cover one set and one round, three rounds, and two sets with three rounds; a
        // round count of 3 adds the repeat sentence.
        assertEquals("Structure: Do each of the following 2 exercises in 30 sec / 15 sec intervals.",
                text(row(screen, 1), R.id.structureInfo));
        assertEquals("Structure: Do each of the following 2 exercises in 30 sec / 15 sec intervals. Repeat for 3 rounds!",
                text(row(screen, 2), R.id.structureInfo));
        assertEquals("Structure: Do each of the following 2 exercises 2 times through  in 30 sec / 15 sec intervals. Repeat for 3 rounds!",
                text(row(screen, 3), R.id.structureInfo));
    }
}
