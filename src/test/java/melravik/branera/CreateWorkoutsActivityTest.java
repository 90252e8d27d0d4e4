/*
 * Robolectric tests that drive both pages of the create screen through its spinners, exercise list
 * and buttons. They check the Intent sent to TimerActivity and the record written when the workout
 * is saved under a name. The helpers select spinner labels, tick exercises and answer the save
 * dialog, and the Tabata test also runs the resulting timer to its end through TimerActivityTest's
 * helpers.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CreateWorkoutsActivityTest {

    /**
     * Passes the pager with id myPager to the shared page lookup; position 0 is the create page
     * and position 1 is the Tabata page.
     */
    private static View page(CreateWorkoutsActivity screen, int position) {
        return WorkoutLibraryActivityTest.page((ViewPager) screen.findViewById(R.id.myPager), position);
    }

    /**
     * Selects the entry whose text equals the label, the last one if several match. It then idles
     * the main looper so posted selection callbacks run before the check. An unknown label leaves
     * the selection unchanged and fails the check.
     */
    private static void select(View page, int spinnerId, String label) {
        Spinner spinner = (Spinner) page.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, spinner.getSelectedItem().toString());
    }

    /**
     * Clicks the row whose item equals the exercise name; the view passed is the child at the same
     * index, which is that row only while the list starts at its first item.
     */
    private static void tick(View page, String exercise) {
        ListView list = (ListView) page.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(exercise)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }

    /** Answers the name dialog and returns the one record saved. */
    private static String saveAs(CreateWorkoutsActivity screen, View save, String name) throws Exception {
        save.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's private file list must hold exactly one file, so each test starts with none
        // saved. The file is named "myWorkout" plus the record's first field, e.g. the record
        // "7;Bodyweight;..." lives in myWorkout7.
        String[] files = screen.fileList();
        assertEquals(1, files.length);
        assertTrue(files[0].startsWith("myWorkout"));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(screen.openFileInput(files[0])))) {
            String record = in.readLine();
            assertEquals(files[0], "myWorkout" + record.split(";")[0]);
            return record;
        }
    }

    @Test
    public void createdWorkoutStartsAndSaves() throws Exception {
        CreateWorkoutsActivity screen = Robolectric.setupActivity(CreateWorkoutsActivity.class);
        View page = page(screen, 0);
        page.findViewById(R.id.startWorkout).performClick();
        // With every spinner still at its default value, the start button only shows the
        // zero-value dialog and starts nothing.
        assertEquals("Invalid zero value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        select(page, R.id.spinner_workMinutes, "0 min");
        select(page, R.id.spinner_workSeconds, "30 sec");
        select(page, R.id.spinner_restMinutes, "0 min");
        select(page, R.id.spinner_restSeconds, "15 sec");
        select(page, R.id.spinner_setsNr, "2 sets");
        select(page, R.id.spinner_roundsNr, "1 round");
        tick(page, "Squat");
        tick(page, "Bridge");

        page.findViewById(R.id.startWorkout).performClick();
        // Every value reaches the timer as a string extra, and the ticked exercises are joined
        // with ", " in the order they were ticked.
        Intent timer = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals("2", timer.getStringExtra("ExercisesCount"));
        assertEquals("30", timer.getStringExtra("RoundDuration"));
        assertEquals("15", timer.getStringExtra("PauseDuration"));
        assertEquals("Squat, Bridge", timer.getStringExtra("Exercises"));
        assertEquals("2", timer.getStringExtra("SetsNr"));
        assertEquals("1", timer.getStringExtra("RoundsNr"));

        String record = saveAs(screen, page.findViewById(R.id.saveWorkout), "Legs;Arms");
        // After its id, the record holds type, name, exercise count, work and rest seconds,
        // exercises, sets and rounds. The semicolon typed in the name comes back as a space, which
        // keeps the record at nine fields.
        assertEquals(";Bodyweight;Legs Arms;2;30;15;Squat, Bridge;2;1", record.substring(record.indexOf(';')));
    }

    @Test
    public void definedTabataRunsEightIntervalsAndSaves() throws Exception {
        // Gives every media source a 300 ms duration and no preparation delay, so the timer's
        // players can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        CreateWorkoutsActivity screen = Robolectric.setupActivity(CreateWorkoutsActivity.class);
        View page = page(screen, 1);
        select(page, R.id.first_exersise_spinner, "Squat");
        select(page, R.id.second_exersise_spinner, "Bridge");
        select(page, R.id.third_exersise_spinner, "Superman");
        select(page, R.id.fourth_exersise_spinner, "Jump Rope");

        page.findViewById(R.id.openTimer).performClick();
        Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
        // Each of the four picks is sent twice, giving eight intervals; the saved record keeps the
        // four names once, with a count of 8.
        assertEquals("Squat, Squat, Bridge, Bridge, Superman, Superman, Jump Rope, Jump Rope", intent.getStringExtra("Exercises"));
        TimerActivity timer = TimerActivityTest.start(intent);
        List<String> phases = TimerActivityTest.workPhases(timer);
        assertEquals(8, phases.size());
        assertEquals("Round: 8 / 8", phases.get(7));

        String record = saveAs(screen, page.findViewById(R.id.saveTabata), "Mine");
        assertEquals(";Tabata;Mine;8;20;10;Squat, Bridge, Superman, Jump Rope;1;1", record.substring(record.indexOf(';')));
    }
}
