package melravik.branera;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Create screen for own workouts: the first page puts a workout together, the second defines a
 * Tabata.
 */
public class CreateWorkoutsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_workout);

		ViewPager pager = (ViewPager) findViewById(R.id.myPager);
		pager.setAdapter(new PagesAdapter(getSupportFragmentManager(), new CreateWorkoutFragment(),
				new DefineTabataFragment()));
	}
}
