/*
 * Robolectric tests for the workout timer, driven by advancing the main looper's clock. They check
 * the countdown and beep at the start, the order and count of work phases for a plain timer and
 * for sets and rounds, pause and resume, speech shutdown, the menu toggles and the spoken
 * announcements. The fields mpBeep and introduceExercise are read by reflection, so renaming them
 * breaks these tests.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

    @Before
    public void mediaInfo() {
        // Runs before each test: every media source gets a 300 ms duration and no preparation
        // delay, so the timer's MediaPlayers can prepare and start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * Arguments run count, work, pause, exercises, rounds, sets, and every value is put as a
     * String extra.
     */
    static Intent workout(String count, String work, String pause, String exercises, String rounds, String sets) {
        return new Intent().putExtra("ExercisesCount", count).putExtra("RoundDuration", work)
                .putExtra("PauseDuration", pause).putExtra("Exercises", exercises)
                .putExtra("RoundsNr", rounds).putExtra("SetsNr", sets);
    }

    static TimerActivity start(Intent intent) {
        // Sets the timer class on the caller's Intent and runs it through setup.
        return Robolectric.buildActivity(TimerActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), TimerActivity.class)).setup().get();
    }

    static String text(TimerActivity timer, int id) {
        return ((TextView) timer.findViewById(id)).getText().toString();
    }

    /** Runs the timer second by second to its end and returns the counter text of each work phase. */
    static List<String> workPhases(TimerActivity timer) {
        List<String> phases = new ArrayList<String>();
        String last = "";
        // Stops after 3600 simulated seconds or once the start button is no longer visible.
        for (int second = 0; second < 3600 && timer.findViewById(R.id.startButton).getVisibility() == View.VISIBLE; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String type = text(timer, R.id.exerciseType);
            String counter = text(timer, R.id.roundsCounterNr);
            // A tick counts as a new work phase when the type is neither rest nor get-ready and
            // type plus counter differs from the last tick. For example, Squat with Round: 1 / 3,
            // then rest, then Squat with Round: 2 / 3 gives two entries. Sampling once a second
            // can miss a phase shown for less than a second.
            if (!type.equals("Rest time") && !type.equals("Get Ready") && !(type + counter).equals(last)) {
                phases.add(counter);
            }
            // Rest ticks also update last, so a repeated type and counter after a rest is counted
            // again.
            last = type + counter;
        }
        return phases;
    }

    @Test
    public void plainTimerRunsEveryRoundThenCompletes() {
        TimerActivity timer = start(workout("3", "20", "10", "", "1", "1"));
        // The timer opens in the rest phase. After 5 seconds the clock reads 00 : 04 and the beep
        // is prepared, and two seconds later the beep has started.
        assertEquals("Rest time", text(timer, R.id.exerciseType));
        MediaPlayer beep = ReflectionHelpers.getField(timer, "mpBeep");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00 : 04", text(timer, R.id.timer));
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(beep).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep).getState());

        List<String> phases = workPhases(timer);
        // Three rounds with no exercises give three work phases, counted by round only.
        assertEquals(List.of("Round: 1 / 3", "Round: 2 / 3", "Round: 3 / 3"), phases);
        assertEquals("Great job! Workout is complete!", text(timer, R.id.timer));
        // The completion message is both shown and spoken.
        assertEquals("Great job! Workout is complete!", shadowOf((TextToSpeech) ReflectionHelpers.getField(timer, "introduceExercise")).getLastSpokenText());
    }

    @Test
    public void pauseHoldsTheTimeAndResumeGoesOn() {
        TimerActivity timer = start(workout("1", "20", "10", "", "1", "1"));
        Button button = (Button) timer.findViewById(R.id.startButton);
        assertEquals("Pause", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.performClick();
        assertEquals("Resume", button.getText().toString());
        // The held text must not change during 5 paused seconds.
        String held = text(timer, R.id.timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(held, text(timer, R.id.timer));

        button.performClick();
        assertEquals("Pause", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Comparing the strings works because the clock text is zero-padded to a fixed width, e.g.
        // "00 : 15" sorts before "00 : 17".
        assertTrue(text(timer, R.id.timer).compareTo(held) < 0);
    }

    @Test
    public void leavingTheTimerShutsDownSpeech() {
        ActivityController<TimerActivity> controller = Robolectric.buildActivity(TimerActivity.class,
                workout("1", "20", "10", "", "1", "1").setClass(RuntimeEnvironment.getApplication(), TimerActivity.class)).setup();
        TextToSpeech tts = ReflectionHelpers.getField(controller.get(), "introduceExercise");
        // Taking the activity through pause, stop and destroy must shut the TextToSpeech down.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void menuTogglesImageAndSound() {
        TimerActivity timer = start(workout("1", "20", "10", "", "1", "1"));
        // Each toggle flips on every press: the camera item hides and shows the exercise image,
        // and the settings item mutes and restores the beep volume.
        timer.onOptionsItemSelected(new RoboMenuItem(R.id.menu_camera));
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.exerciseView).getVisibility());
        timer.onOptionsItemSelected(new RoboMenuItem(R.id.menu_camera));
        assertEquals(View.VISIBLE, timer.findViewById(R.id.exerciseView).getVisibility());

        MediaPlayer beep = ReflectionHelpers.getField(timer, "mpBeep");
        timer.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(0f, shadowOf(beep).getLeftVolume(), 0f);
        timer.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(1f, shadowOf(beep).getLeftVolume(), 0f);

        timer.onOptionsItemSelected(new RoboMenuItem(R.id.menu_library));
        assertEquals(WorkoutLibraryActivity.class.getName(),
                shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workoutWithSetsAndRoundsAnnouncesAndCountsEachPhase() {
        TimerActivity timer = start(workout("2", "5", "5", "Squat, Bridge", "2", "2"));
        TextToSpeech tts = ReflectionHelpers.getField(timer, "introduceExercise");
        // The test calls the init listener itself with SUCCESS, after which the first exercise is
        // announced.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Next exercise is: Squat", shadowOf(tts).getLastSpokenText());

        List<String> phases = workPhases(timer);
        String n = System.getProperty("line.separator");
        List<String> expected = new ArrayList<String>();
        // The expected order nests set inside exercise inside round: 2 rounds × 2 exercises × 2
        // sets = 8 phases, each counter being three lines joined by the line separator.
        for (int round = 1; round <= 2; round++) {
            for (int exercise = 1; exercise <= 2; exercise++) {
                for (int set = 1; set <= 2; set++) {
                    expected.add("Exercise: " + exercise + " / 2" + n + "Set: " + set + " / 2" + n + " Round: " + round + " / 2");
                }
            }
        }
        assertEquals(expected, phases);
        // The second name is spoken with two spaces, one of them the space after its comma in the
        // Exercises extra.
        assertTrue(shadowOf(tts).getSpokenTextList().contains("Next exercise is:  Bridge"));
    }
}
