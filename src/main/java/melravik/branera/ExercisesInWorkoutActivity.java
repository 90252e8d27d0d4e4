/*
 * Shows the plan of one workout before it starts. It reads counts, durations and a comma-separated
 * exercise list from the launching Intent and writes a one-paragraph description into the header
 * text. It then appends a label and a picture for each exercise to a vertical layout. The wording
 * depends on whether the list looks like a Tabata list and on the set and round counts. A start
 * button placed last hands the same values on to TimerActivity.
 */
package melravik.branera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExercisesInWorkoutActivity extends Activity {
	
	/**
	 * Exercise names in Intent order, split from the "Exercises" extra; repeated names are kept.
	 */
	String[] exercises;
	int exercisesCount;
	/**
	 * Rest and work lengths in seconds, shown in the description text.
	 */
	int pauseDuration;
	int roundsDuration;
	int roundsNr;
	int setsNr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercises_in_workout);
		
		final TextView text = (TextView) findViewById(R.id.tabataText);	
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tabataLayout);
		
		// Kept final so the start button's listener can read the original extras again when
		// clicked.
		final Intent getWorkoutValues = getIntent();
		// Every numeric extra must be present and hold a decimal integer, since Integer.parseInt
		// throws NumberFormatException on a missing (null) or non-numeric value.
		exercisesCount = Integer.parseInt(getWorkoutValues.getStringExtra("ExercisesCount"));
		roundsDuration = Integer.parseInt(getWorkoutValues.getStringExtra("RoundDuration"));
		pauseDuration = Integer.parseInt(getWorkoutValues.getStringExtra("PauseDuration"));
		setsNr = Integer.parseInt(getWorkoutValues.getStringExtra("SetsNr"));
		roundsNr = Integer.parseInt(getWorkoutValues.getStringExtra("RoundsNr"));
		exercises = getWorkoutValues.getStringExtra("Exercises").split(",");
			
		// A one-name list skips the Tabata test, because comparing the first two entries needs at
		// least two.
		if(exercises.length > 1){
			// Tabata workouts list every exercise twice in a row
			if(exercises[0].equals(exercises[1])){
				// In this branch exercisesCount is shown as the number of rounds, with
				// roundsDuration/pauseDuration as the work/rest interval.
				text.setText("Tabata workout structure: "+exercisesCount+ " rounds in a "+ roundsDuration+ "/"+pauseDuration+" seconds interval." 
						+System.getProperty("line.separator")+
						"Alternate the following exercises, doing each twice in order for "+roundsDuration+" seconds, followed by "
						+pauseDuration+" seconds of rest.");
				
				// Stepping by two shows each pair once: "Squat,Squat,Lunge,Lunge" gives i = 0 and
				// 2, so Squat and Lunge are listed; with an odd length the last entry is still
				// shown.
				for(int i=0; i < exercises.length; i+=2){ 
					TextView tv = new TextView(getApplicationContext());
					ImageView iv = new ImageView(getApplicationContext());
					// Utility.getDrawable turns the exercise name into the drawable resource id
					// for its picture.
					iv.setImageResource(Utility.getDrawable(exercises[i]));
					// The leading line separator leaves a gap above each label.
					tv.setText(System.getProperty("line.separator")+exercises[i]+":");
					tv.setTextColor(Color.BLACK);
					tv.setGravity(Gravity.CENTER);
					// The label is added before its image, so each name sits directly above its
					// picture.
					linearLayout.addView(tv); 
					linearLayout.addView(iv);
				} 	
			} 
			
			else {
				
				// Four wordings cover setsNr and roundsNr being 1 or more; e.g. setsNr 2 and
				// roundsNr 3 gives "... 2 times through ... Repeat the whole circle 3 times!".
				if(setsNr == 1){
					if(roundsNr == 1){
						text.setText("Workouts structure: Do each of the following "+exercisesCount+ " exercises for "+ roundsDuration+
								" seconds, followed by "+pauseDuration+" seconds of rest.");
					}
					
					else {
						text.setText("Workout structure: Do each of the following "+exercisesCount+ " exercises for "+ roundsDuration+
								" seconds, followed by "+pauseDuration+" seconds of rest. Repeat the whole circle "+roundsNr+ " times!");
					}
				}
				
				else {
					
					if(roundsNr == 1){
						text.setText("Workout structure: Do each of the following "+exercisesCount+ " exercises "+setsNr+ " times through for "+ roundsDuration+
								" seconds, followed by "+pauseDuration+" seconds of rest.");
					}
					
					else {
						text.setText("Workout structure: Do each of the following "+exercisesCount+ " exercises "+setsNr+ " times through for "+ roundsDuration+
								" seconds, followed by "+pauseDuration+" seconds of rest. Repeat the whole circle "+roundsNr+ " times!");
					}
				}
				
				// Unlike the Tabata branch, every entry is shown here, repeats included, in list
				// order.
				for(int i=0; i < exercises.length; i++){ 
					TextView tv = new TextView(getApplicationContext());
					ImageView iv = new ImageView(getApplicationContext());
					iv.setImageResource(Utility.getDrawable(exercises[i]));
					tv.setText(System.getProperty("line.separator")+exercises[i]+":");
					tv.setTextColor(Color.BLACK);
					tv.setGravity(Gravity.CENTER);
					linearLayout.addView(tv); 
					linearLayout.addView(iv);
				} 
			}
		}
		
		else {
			// The same four-way choice of wording as above, phrased for a single exercise.
			if(setsNr == 1){
				if(roundsNr == 1){
					text.setText("Workouts structure: Do the following exercise for "+ roundsDuration+
							" seconds, followed by "+pauseDuration+" seconds of rest.");
				}
				
				else {
					text.setText("Workout structure: Do the following exercise for "+ roundsDuration+
							" seconds, followed by "+pauseDuration+" seconds of rest. Repeat the whole circle "+roundsNr+ " times!");
				}
			}
			
			else {
				
				if(roundsNr == 1){
					text.setText("Workout structure: Do the following exercise "+setsNr+ " times through for "+ roundsDuration+
							" seconds, followed by "+pauseDuration+" seconds of rest.");
				}
				
				else {
					text.setText("Workout structure: Do the following exercise "+setsNr+ " times through for "+ roundsDuration+
							" seconds, followed by "+pauseDuration+" seconds of rest. Repeat the whole circle "+roundsNr+ " times!");
				}
			}
			
			for(int i=0; i<exercises.length;i++){
				TextView tv = new TextView(getApplicationContext());
				ImageView iv = new ImageView(getApplicationContext());
				iv.setImageResource(Utility.getDrawable(exercises[i]));
				tv.setText(System.getProperty("line.separator")+exercises[i]+":");
				tv.setTextColor(Color.BLACK);
				tv.setGravity(Gravity.CENTER);
				linearLayout.addView(tv); 
				linearLayout.addView(iv);
			}
		}
		
		// Full width, with margins of 30 px on the left, top and right and 50 px below; setMargins
		// takes pixels.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(30, 30, 30, 50); 
		
		Button startButton = new Button(getApplicationContext());
		startButton.setText("Start Workout");
		startButton.setTextColor(Color.BLACK);
		startButton.setBackgroundResource(R.drawable.background_button_start);
		// It is added after all exercise views, so the button comes last in the layout.
		linearLayout.addView(startButton, layoutParams);
		startButton.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
				// Counts, durations and the list are forwarded as the original strings, while
				// RoundsNr and SetsNr are rebuilt from the parsed ints, so TimerActivity receives
				// all six as strings.
				Intent openTimer = new Intent(ExercisesInWorkoutActivity.this, TimerActivity.class);												
				openTimer.putExtra("ExercisesCount", getWorkoutValues.getStringExtra("ExercisesCount"));
				openTimer.putExtra("RoundDuration", getWorkoutValues.getStringExtra("RoundDuration"));
				openTimer.putExtra("PauseDuration", getWorkoutValues.getStringExtra("PauseDuration")); 
				openTimer.putExtra("Exercises", getWorkoutValues.getStringExtra("Exercises"));
				openTimer.putExtra("RoundsNr", roundsNr+"");
				openTimer.putExtra("SetsNr" , setsNr+"");
				startActivity(openTimer);
					
			}
		});
			
		setupActionBar();
	}
	
	private void setupActionBar(){
		// Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
	} 
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tabata, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			// Returns to the parent activity declared for this one.
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}


}
