package melravik.branera;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Ready-made workouts: one page each for the bodyweight, Tabata and challenge workouts.
 */
public class WorkoutsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workouts);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagesAdapter(getSupportFragmentManager(), new BodyweightFragment(),
				new TabataFragment(), new ChallengeFragment()));
	}
}
