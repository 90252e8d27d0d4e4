/*
 * Checks that the info screen shows each of its three texts from the matching string resource.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsWelcomeNoExcusesAndDisclaimer() {
        InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
        // The two arrays are paired by index, so their orders must match.
        int[] views = {R.id.welcome, R.id.noExcuses, R.id.disclaimer};
        int[] texts = {R.string.welcome, R.string.noExcuses, R.string.workoutsDisclaimer};
        for (int i = 0; i < views.length; i++) {
            assertEquals(info.getString(texts[i]), ((TextView) info.findViewById(views[i])).getText().toString());
        }
    }
}
