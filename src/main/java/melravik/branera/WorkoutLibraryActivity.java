/*
 * Opens the library screen and fills its pager with four library fragments, which appear in the
 * order they are passed to PagesAdapter.
 */
package melravik.branera;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Exercise library: one page each for burpees, planks, squats and other exercises.
 */
public class WorkoutLibraryActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// Changing the order of these arguments changes the page order.
		pager.setAdapter(new PagesAdapter(getSupportFragmentManager(), new BurpeeLibraryFragment(),
				new PlankLibraryFragment(), new SquatLibraryFragment(), new OthersLibraryFragment()));
	}
}
