/*
 * Lets the user set a round count, a work duration and a pause duration for a plain interval
 * timer, then opens TimerActivity with them. Six step buttons move the three fields by one within
 * fixed bounds. The start button reads the fields as text and substitutes "0" for any field
 * Utility.isEmpty reports empty. It starts the timer only if all three values are non-zero, and
 * otherwise shows a modal dialog. The action bar's Up item navigates to the parent through
 * NavUtils.
 */
package melravik.branera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

public class SetTimerActivity extends Activity {

	public EditText roundDuration;
	public EditText roundsNumber;
	public EditText pauseDuration;
	public ListView selectedExercisesView;
	
	StringBuilder selectedExercises;
	String[] availableExercises;
	/**
	 * The start listener sets these three fields and reads them straight away. The step listeners
	 * declare locals with the same names, so they never touch these fields.
	 */
	String roundNumberMessage;
	String roundDurationMessage;
	String pauseDurationMessage;
	
	EditText workTime;
	EditText pauseTime;
	EditText roundsNr;
	
	/**
	 * These are inclusive limits for the step buttons only; typed values can still fall outside
	 * them. With work typed as 3, for example, "down" does nothing because 3 > 5 is false, while
	 * "up" moves it to 4.
	 */
	int workStart = 5;
	int workEnd = 6000;
	int pauseStart = 1;
	int pauseEnd = 6000;
	int roundsStart = 1;
	int roundsEnd = 1000;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_timer);
		
		Button roundsUp = (Button) findViewById(R.id.btnRoundsNrUp);
		Button roundsDown = (Button) findViewById(R.id.btnRoundsNrDown);
		// The work buttons use the btnRounds ids and the round-count buttons use btnRoundsNr, so
		// this pairing decides which field each button steps.
		Button workUp = (Button) findViewById(R.id.btnRoundsUp);
		Button workDown = (Button) findViewById(R.id.btnRoundsDown);
		Button pauseUp = (Button) findViewById(R.id.btnPauseUp);
		Button pauseDown = (Button) findViewById (R.id.btnPauseDown);
		
		roundsNr = (EditText) findViewById(R.id.roundsNumber);
		workTime = (EditText) findViewById(R.id.roundDuration);
		pauseTime = (EditText) findViewById(R.id.pauseDuration);
		
		roundsUp.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The step is skipped when the field is empty, so parseInt never receives empty
				// text.
				if (!Utility.isEmpty(roundsNr))
				{
				String roundNumberMessage = String.valueOf(roundsNr.getText());
				int roundNumber = Integer.parseInt(roundNumberMessage);
				// Incrementing only below the top limit caps the value at it: 999 becomes 1000,
				// and a further press at 1000 leaves it unchanged.
				if (roundNumber < roundsEnd)
				{
					roundNumber+=1;
					roundsNr.setText(String.valueOf(roundNumber));
				}
				}
			}
			
		});
		
		roundsDown.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!Utility.isEmpty(roundsNr))
				{
				String roundNumberMessage = String.valueOf(roundsNr.getText());
				int roundNumber = Integer.parseInt(roundNumberMessage);
				// The round count is never stepped below 1; pressing at 1 does nothing.
				if (roundNumber > roundsStart)
				{
					roundNumber-=1;
					roundsNr.setText(String.valueOf(roundNumber));
				}
				}
			}
			
		});
		
		workUp.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!Utility.isEmpty(workTime))
				{
				String roundDurationMessage = String.valueOf(workTime.getText());
				int roundDuration = Integer.parseInt(roundDurationMessage);
				// Work time steps up to at most 6000.
				if (roundDuration < workEnd)
				{
					roundDuration+=1;
					workTime.setText(String.valueOf(roundDuration));
				}
				}
			}
			
		});
		
		workDown.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!Utility.isEmpty(workTime))
				{
				String roundDurationMessage = String.valueOf(workTime.getText());
				int roundDuration = Integer.parseInt(roundDurationMessage);
				// Work time steps down to no lower than 5, so 6 becomes 5 and 5 stays 5.
				if (roundDuration > workStart)
				{
					roundDuration-=1;
					workTime.setText(String.valueOf(roundDuration));
				}
				}
			}
			
		});
		
		pauseUp.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!Utility.isEmpty(pauseTime))
				{
				String pauseDurationMessage = String.valueOf(pauseTime.getText());
				int pauseDuration = Integer.parseInt(pauseDurationMessage);
				// Pause time steps up to at most 6000.
				if (pauseDuration < pauseEnd)
				{
					pauseDuration+=1;
					pauseTime.setText(String.valueOf(pauseDuration));
				}
				}
			}
			
		});
		
		pauseDown.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!Utility.isEmpty(pauseTime))
				{
				String pauseDurationMessage = String.valueOf(pauseTime.getText());
				int pauseDuration = Integer.parseInt(pauseDurationMessage);
				// Pause time steps down to no lower than 1.
				if (pauseDuration > pauseStart)
				{
					pauseDuration-=1;
					pauseTime.setText(String.valueOf(pauseDuration));
				}
				}
			}
			
		});
		
		
	Button startTimer=(Button)findViewById(R.id.timerButton);
	
	startTimer.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The view is looked up again by the same id as roundsNr, so it reads the same field
			// the step buttons change.
			EditText roundNumber = (EditText) findViewById(R.id.roundsNumber);
			if (Utility.isEmpty(roundNumber))
			{
				roundNumberMessage = "0";
			} else { 
				roundNumberMessage = roundNumber.getText().toString(); 
			};
			
			EditText roundDuration = (EditText) findViewById(R.id.roundDuration);
			if (Utility.isEmpty(roundDuration))
			{
				 roundDurationMessage = "0"; 
			} else  { 
				 roundDurationMessage = roundDuration.getText().toString(); 
			};
			
			EditText pauseDuration = (EditText) findViewById(R.id.pauseDuration);

			if (Utility.isEmpty(pauseDuration)) 
			{ 
				pauseDurationMessage = "0"; 
			} else { 
				pauseDurationMessage = pauseDuration.getText().toString(); 
			};

			// All three must be non-zero to start; any zero, typed or from an empty field, or a
			// number too large for an int, shows the dialog instead.
			if ( Utility.parseIntOrZero(roundNumberMessage) != 0 && Utility.parseIntOrZero(roundDurationMessage) != 0 && Utility.parseIntOrZero(pauseDurationMessage) != 0 )
			{
			// prepare an intent which will start timer activity
			
			Intent openTimer = new Intent(SetTimerActivity.this.getBaseContext(), TimerActivity.class);
			// Every value goes as a String, exactly as typed, and is not converted to an int. A
			// typed "007" is sent as "007"; it passes the non-zero check because it parses to 7.
			openTimer.putExtra("ExercisesCount", roundNumberMessage);
			openTimer.putExtra("RoundDuration", roundDurationMessage);
			openTimer.putExtra("PauseDuration", pauseDurationMessage);
			// A plain timer has no named exercises. Its rounds go as ExercisesCount, which the
			// timer counts as "Round: k / N"; RoundsNr and SetsNr stay 1.
			openTimer.putExtra("Exercises","");
			openTimer.putExtra("RoundsNr","1");
			openTimer.putExtra("SetsNr","1");
			// start the activity
			startActivity(openTimer);
			}
			else 
			{
				// The builder takes the clicked view's context. Because setCancelable(false) is
				// set, the Ok button is the only way to close the dialog.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
		 
				// set title
				alertDialogBuilder.setTitle("Invalid zero value");
		 
				// set dialog message
				alertDialogBuilder
					.setMessage("Please enter valid non-zero values!")
					.setCancelable(false)
					.setNegativeButton("Ok",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// if this button is clicked, close the dialog
							dialog.cancel();
						}
					  });
		 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
		 
					// show it
					alertDialog.show();
			}
			
		}
	});

	}

	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar() {
		// This shows the Up arrow in the action bar. Taps on it arrive in onOptionsItemSelected as
		// android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.set_timer, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up goes back to the parent activity rather than simply finishing this one.
		case android.R.id.home:
			// This ID represents the Home or Up button. Use NavUtils to
			// navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			// Any other item falls through to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
}
