/*
 * Runs under Robolectric to check the Utility helpers: spinner labels become bare numbers, minute
 * and second labels become a seconds count, an exercise array becomes one comma-joined line, and
 * exercise names become drawable ids.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void spinnerLabelsBecomeNumbersAndSeconds() {
        assertEquals("1", Utility.getSubstring('r', "1 round"));
        assertEquals("10", Utility.getSubstring('s', "10 sets"));
        // 2 min and 30 sec give 2 * 60 + 30 = 150, returned as a string rather than an int.
        assertEquals("150", Utility.convertMinSecInSeconds("2 min", "30 sec"));
        assertEquals("Squat, Bridge", Utility.getExercises(new String[] {"Squat", "Bridge"}));
    }

    @Test
    public void imageNamesIgnoreCaseSpacesAndBrackets() {
        assertEquals(R.drawable.hold_lunge, Utility.getDrawable("Lunge Hold (left leg)"));
        assertEquals(R.drawable.jumping_jacks, Utility.getDrawable(" Jumping" + System.getProperty("line.separator") + "JACKS"));
        // A name with no image yields 0, so the loop below fails for any array entry that has no
        // drawable.
        assertEquals(0, Utility.getDrawable("Handstand"));
        for (String exercise : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.exercises_array)) {
            assertNotEquals(exercise, 0, Utility.getDrawable(exercise));
        }
    }
}
