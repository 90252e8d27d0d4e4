package melravik.branera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's welcome, no-excuses and disclaimer texts.
 */
public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}
}
