package melravik.branera;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Create workout screen. The user creates and puts together the workout,
 * chooses the various settings and starts the timer for workout timing
 * 
 */
public class CreateWorkoutActivity extends ListActivity {

	String [] exercises;
	/**
	 * Same format as the fragment: each checked name followed by ", ", or "" when none is checked.
	 */
	String selectedExercises = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_workout);
		// Show the Up button in the action bar.
		setupActionBar();
		

		// Set up list view. The user can select various exercises from the list using multiple
		// choice options
		ListView lview = getListView();
		lview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lview.setTextFilterEnabled(true);
		
		exercises = getResources().getStringArray(R.array.exercises_array);
		// This layout draws a checkbox on each row, matching CHOICE_MODE_MULTIPLE.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice,exercises));
		
		
		
		Button openTimer = (Button)findViewById(R.id.startWorkout);
		
		openTimer.setOnClickListener(new View.OnClickListener() {
		     
			@Override
			public void onClick(View v) {
				// Trailing ", " is stripped from a copy so the selection stays intact
				String exercisesMessage = selectedExercises;
				// Stays "0" when nothing is selected, so the zero check below rejects the launch.
				String exercisesCountMessage = "0";
				if(selectedExercises.length()>0)
				{
				// "A, B, " becomes "A, B", which splits on "," into 2 pieces, so the count is
				// "2".
				exercisesMessage = selectedExercises.substring(0, selectedExercises.length()-2);
				
				String[] exercises = exercisesMessage.split(",");
				
				exercisesCountMessage = Integer.toString(exercises.length);
				}
				
				EditText roundDuration = (EditText) findViewById(R.id.roundDuration);
				
				String roundDurationMessage = roundDuration.getText().toString();
				
				EditText pauseDuration = (EditText) findViewById(R.id.pauseDuration);
				
				String pauseDurationMessage = pauseDuration.getText().toString();
				
				// A zero duration, pause or exercise count shows the dialog and does not start
				// TimerActivity, as does a duration or pause that is empty or too large for an int.
				if(Utility.parseIntOrZero(roundDurationMessage)==0||Utility.parseIntOrZero(pauseDurationMessage)==0
						||Integer.parseInt(exercisesCountMessage)==0)
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
					
					alertDialogBuilder.setTitle("Invalid zero value");
					alertDialogBuilder.setMessage("Please enter valid non-zero values!")
					.setCancelable(false)
					.setNegativeButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									
									dialog.cancel();
								}
							});
					
					AlertDialog alertDialog = alertDialogBuilder.create();
					
					alertDialog.show();
					
				}
				
				else
				// Open workout timer and exercise interface
				{
				Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
				
				openTimer.putExtra("ExercisesCount", exercisesCountMessage);
				openTimer.putExtra("RoundDuration", roundDurationMessage);
				openTimer.putExtra("PauseDuration", pauseDurationMessage);
				openTimer.putExtra("Exercises", exercisesMessage);
				openTimer.putExtra("RoundsNr", "1");
				openTimer.putExtra("SetsNr", "2");
				
				v.getContext().startActivity(openTimer);
				}
				
			}
		});
		
		 
	}
	
	// Saves a workout to an internal file
	public void saveWorkout(String workoutNameMessage, String roundNumberMessage, String roundDurationMessage,String pauseDurationMessage, String selectedExercises)
	{
        // The millisecond timestamp is both the record id and the file name suffix, so every call
        // writes a new file.
        long idWorkout= new Date().getTime();
        String filename = "myWorkout"+ idWorkout;
        
        

        // Writes one line with six ';'-separated fields:
        // id;name;count;roundDuration;pauseDuration;exercises. It has no "Bodyweight" field.
        String data=idWorkout+";"+workoutNameMessage+";"+roundNumberMessage+";"+roundDurationMessage
        		+";"+pauseDurationMessage+";"+selectedExercises+System.getProperty("line.separator");

        FileOutputStream fos;
		try {
			fos = openFileOutput(filename,Context.MODE_PRIVATE);
			fos.write(data.getBytes());
	       	
	       	// The close runs only after a successful write.
	       	fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Selecting Exercises from list
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		SparseBooleanArray checked = parent.getCheckedItemPositions();
	
		   // The list has already toggled the item, so true means it was just checked.
		   if(checked.get(position))
		   {
	            selectedExercises += exercises[position]+", ";
		   }
		   else 
		   {
			   // Unchecking removes the text "name, " from the string.
			   selectedExercises=selectedExercises.replace(exercises[position]+", ", "");
		   }
	}
	
	//Set up the {@link android.app.ActionBar}.
	
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_workout, menu);	
		return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
			case android.R.id.home:				
		
				
				// This ID represents the Home or Up button. In the case of this
				// activity, the Up button is shown. Use NavUtils to allow users
				// to navigate up one level in the application structure.
				NavUtils.navigateUpFromSameTask(this);
				// Returning true marks the Up press as handled, so the superclass does not see it.
				return true;
			}
			return super.onOptionsItemSelected(item);
		}
	
}
