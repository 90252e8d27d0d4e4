/*
 * Builds a workout form in a list fragment. The user sets a round and a pause duration in two text
 * fields, which four buttons step by one. The user also picks rounds and sets from two spinners
 * and checks exercises in a multiple-choice list. onListItemClick keeps selectedExercises as a
 * string of names, each ending in ", ", which both the start and save handlers trim and count.
 * Each handler copies the durations into the shared message fields and shows a dialog on a zero
 * value. Otherwise it either launches TimerActivity with string extras or asks for a name and
 * writes one line to a private file.
 */
package melravik.branera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CopyOfCreateWorkoutFragment extends ListFragment {
	
	/**
	 * Filled from R.array.exercises_array in onCreateView; list positions index into it, so it has
	 * to match the adapter's contents.
	 */
	String [] exercises;
	/**
	 * Checked exercise names, each followed by ", ", in the order they were checked; an empty
	 * string means nothing is selected.
	 */
	String selectedExercises = "";
	EditText workTime; 
	EditText pauseTime;
	/**
	 * Written by the start and save handlers on each click and read later by the save dialog's Ok
	 * button, so they hold the values from the most recent handler run.
	 */
	String exercisesCountMessage;
	String roundDurationMessage;
	String pauseDurationMessage;
	/**
	 * Only the step buttons apply these bounds, keeping a round duration in 5..6000 and a pause in
	 * 1..6000; the start and save handlers check only for zero.
	 */
	int workStart = 5;
	int workEnd = 6000;
	int pauseStart = 1;
	int pauseEnd = 6000;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
	    // Inflated without attaching, since the fragment manager adds the returned view to the
	    // container itself; final because the click listeners below look up views through it.
	    final View rootView = inflater.inflate(
				R.layout.fragment_create_workout, container, false);


		Button workUp = (Button)rootView.findViewById(R.id.btnRoundsUp);
	
		Button workDown = (Button)rootView.findViewById(R.id.btnRoundsDown);
		
		Button pauseUp = (Button)rootView.findViewById(R.id.btnPauseUp);
		
		Button pauseDown = (Button)rootView.findViewById(R.id.btnPauseDown);
		
		
		
		// Kept as fields so the step listeners can read and rewrite them; the start and save
		// handlers look the same views up again from rootView.
		workTime=(EditText)rootView.findViewById(R.id.roundDuration);
		pauseTime=(EditText)rootView.findViewById(R.id.pauseDuration);
	
		// Spinners
		final Spinner spinnerRoundsNr = (Spinner) rootView.findViewById(R.id.spinner_roundsNr);
		
		ArrayAdapter<CharSequence> adapterRoundsNr = ArrayAdapter.createFromResource(rootView.getContext(),
				R.array.array_roundsNr, android.R.layout.simple_spinner_item);

		adapterRoundsNr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerRoundsNr.setAdapter(adapterRoundsNr);
		
		
		
		final Spinner spinnerSetsNr = (Spinner) rootView.findViewById(R.id.spinner_setsNr);
		
		ArrayAdapter<CharSequence> adapterSetsNr = ArrayAdapter.createFromResource(rootView.getContext(),
				R.array.array_setsNr, android.R.layout.simple_spinner_item);

		adapterSetsNr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerSetsNr.setAdapter(adapterSetsNr);
		
        // Each step listener parses the field, changes it by one and writes it back, leaving an
        // empty field untouched. For example, 5999 becomes 6000, and a click at 6000 does nothing.
        workUp.setOnClickListener(new View.OnClickListener() {
        	String workTimeString;
			int newWorkTime;
			@Override
			public void onClick(View v) {
				if(!Utility.isEmpty(workTime))
				{
					workTimeString = String.valueOf(workTime.getText());
					newWorkTime=Integer.parseInt(workTimeString);
					if(newWorkTime<workEnd)
					{
						newWorkTime++;
						workTime.setText(String.valueOf(newWorkTime));
					}
				}
				
			}
		});
        
		// With the text 6, a click writes 5; at 5 or below, nothing changes.
		workDown.setOnClickListener(new View.OnClickListener() {
        	String workTimeString;
			int newWorkTime;
			@Override
			public void onClick(View v) {
				if(!Utility.isEmpty(workTime))
				{
					workTimeString = String.valueOf(workTime.getText());
					newWorkTime=Integer.parseInt(workTimeString);
					if(newWorkTime>workStart)
					{
						newWorkTime--;
						workTime.setText(String.valueOf(newWorkTime));
					}
				}
				
			}
		});
		
		// Same stepping as the round buttons, with pauseEnd as the upper bound.
		pauseUp.setOnClickListener(new View.OnClickListener() {
        	String pauseTimeString;
			int newPauseTime;
			@Override
			public void onClick(View v) {
				if(!Utility.isEmpty(pauseTime))
				{
					pauseTimeString = String.valueOf(pauseTime.getText());
					newPauseTime=Integer.parseInt(pauseTimeString);
					if(newPauseTime<pauseEnd)
					{
					newPauseTime++;
					pauseTime.setText(String.valueOf(newPauseTime));
					}
				}
				
			}
		});
       
		// A pause of 2 becomes 1; at 1 the value stays.
		pauseDown.setOnClickListener(new View.OnClickListener() {
        	String pauseTimeString;
			int newPauseTime;
			@Override
			public void onClick(View v) {
				if(!Utility.isEmpty(pauseTime))
				{
					pauseTimeString = String.valueOf(pauseTime.getText());
					newPauseTime=Integer.parseInt(pauseTimeString);
					if(newPauseTime>pauseStart)
					{
						newPauseTime--;
						pauseTime.setText(String.valueOf(newPauseTime));
					}
				}
				
			}
		});
            
        
		
		// Set up list view.
		
		
        ListView lview =(ListView)rootView.findViewById(android.R.id.list);
        // Multiple choice mode makes the list keep checked positions, which onListItemClick reads
        // after each tap.
        lview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lview.setTextFilterEnabled(true);
		exercises = getResources().getStringArray(R.array.exercises_array);
		setListAdapter(new ArrayAdapter<String>(rootView.getContext(), R.layout.list_item,exercises));
		
		Button startWorkout = (Button)rootView.findViewById(R.id.startWorkout);
		
		startWorkout.setOnClickListener(new View.OnClickListener() {
		     
			@Override
			public void onClick(View v) {
				// Trailing ", " is stripped from a copy so the selection stays intact
				final String exercisesMessage;
				// Three checked items give "A, B, C, ", which is trimmed to "A, B, C" and split
				// into 3 pieces, so the count is "3". With none checked, the message stays empty
				// and the count is "0".
				if(selectedExercises.length()>0)
				{
				exercisesMessage = selectedExercises.substring(0, selectedExercises.length()-2);
				
				String[] exercises = exercisesMessage.split(",");
				
				exercisesCountMessage= Integer.toString(exercises.length);
				}
				else
				{
					exercisesMessage = selectedExercises;
					exercisesCountMessage = "0";
				}
				
				EditText roundDuration = (EditText) rootView.findViewById(R.id.roundDuration);
				
				// An empty field is stored as "0", so it fails the zero check below instead of
				// reaching the intent as empty text.
				if(Utility.isEmpty(roundDuration))
				{
					roundDurationMessage = "0";	
				}
				
				else
				{
				roundDurationMessage = roundDuration.getText().toString();
				}
				
				EditText pauseDuration = (EditText) rootView.findViewById(R.id.pauseDuration);
				
				if(Utility.isEmpty(pauseDuration))
				{
					pauseDurationMessage = "0";	
				}
				
				else
				{
				pauseDurationMessage = pauseDuration.getText().toString();
				}
				// Any zero among duration, pause or exercise count blocks the launch and shows the
				// dialog, as does a number too large for an int.
				if(Utility.parseIntOrZero(roundDurationMessage)==0||Utility.parseIntOrZero(pauseDurationMessage)==0|| Integer.parseInt(exercisesCountMessage)==0)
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
				{	
				// Every extra is a String. The rounds and sets values are taken from the spinner
				// labels by Utility.getSubstring with 'r' and 's'.
				Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
				
				openTimer.putExtra("ExercisesCount", exercisesCountMessage);
				openTimer.putExtra("RoundDuration", roundDurationMessage);
				openTimer.putExtra("PauseDuration", pauseDurationMessage);
				openTimer.putExtra("Exercises", exercisesMessage);
				openTimer.putExtra("RoundsNr", Utility.getSubstring('r', spinnerRoundsNr.getSelectedItem().toString()));
				openTimer.putExtra("SetsNr", Utility.getSubstring('s', spinnerSetsNr.getSelectedItem().toString()));
				
				
				v.getContext().startActivity(openTimer);
				}
				
			}
		});
		
		
		Button saveWorkout = (Button)rootView.findViewById(R.id.saveWorkout);
		
		saveWorkout.setOnClickListener(new View.OnClickListener() {
		     
			@Override
			public void onClick(final View v) {
				
				// Trailing ", " is stripped from a copy so the selection stays intact
				final String exercisesMessage;
				if(selectedExercises.length()>0)
				{
				// Same trimming and counting as the start handler, repeated here so saving works
				// without pressing start first.
				exercisesMessage = selectedExercises.substring(0, selectedExercises.length()-2);
				
				String[] exercises = exercisesMessage.split(",");
				
				exercisesCountMessage= Integer.toString(exercises.length);
				}
				else
				{
					exercisesMessage = selectedExercises;
					exercisesCountMessage = "0";
				}
				
				EditText roundDuration = (EditText) rootView.findViewById(R.id.roundDuration);
				
				// As in the start handler, an empty field becomes "0" and is caught by the check
				// below.
				if(Utility.isEmpty(roundDuration))
				{
					roundDurationMessage = "0";	
				}
				
				else
				{
				roundDurationMessage = roundDuration.getText().toString();
				}
				
				EditText pauseDuration = (EditText) rootView.findViewById(R.id.pauseDuration);
				
				if(Utility.isEmpty(pauseDuration))
				{
					pauseDurationMessage = "0";	
				}
				
				else
				{
				pauseDurationMessage = pauseDuration.getText().toString();
				}
				
				// Needs a non-zero round duration, pause duration and exercise count, each within
				// an int, before the name dialog opens.
				if(Utility.parseIntOrZero(roundDurationMessage)==0||roundDurationMessage.length()==0
						||Utility.parseIntOrZero(pauseDurationMessage)==0 || pauseDurationMessage.length()==0
						|| Integer.parseInt(exercisesCountMessage)==0)
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
					
					alertDialogBuilder.setTitle("Invalid zero value");
					alertDialogBuilder.setMessage("Please enter valid non-zero values and/ or select moves for your workout!")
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
				{	
					// Saving data to file
					 
					
					
					AlertDialog.Builder saveWorkoutDialog = new AlertDialog.Builder(v.getContext());
					// Set input field to get workout name
				    final EditText workoutName = new EditText(v.getContext());
					// The name field is built in code and set as the dialog's view, so its text is
					// read only when Ok is pressed.
					saveWorkoutDialog.setTitle("Please enter workout name:");
					saveWorkoutDialog.setView(workoutName);

					saveWorkoutDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {
					      
				            //Grab the EditText's input
					    	String value = Utility.getWorkoutName(workoutName);

					        // The millisecond timestamp is both the stored id and the file name
					        // suffix; an id of 1000 gives the file myWorkout1000.
					        long idWorkout= new Date().getTime();
					        String filename = "myWorkout"+ idWorkout;
					        
					        

					        // Writes one line with nine ';'-separated fields:
					        // id;Bodyweight;name;count;roundDuration;pauseDuration;exercises;sets;rounds.
					        // The exercise list keeps its ", " separators inside its field.
					        String data=idWorkout+";Bodyweight;"+value+";"+exercisesCountMessage+";"+roundDurationMessage
					        		+";"+pauseDurationMessage+";"+exercisesMessage
					        		+";"+Utility.getSubstring('s', spinnerSetsNr.getSelectedItem().toString())
					        		+";"+Utility.getSubstring('r', spinnerRoundsNr.getSelectedItem().toString())+System.getProperty("line.separator");

					        // Sets and rounds appear in that order in the saved line, the reverse
					        // of the order used for the timer extras.
					        FileOutputStream fos;
							try {
								// MODE_PRIVATE creates or overwrites the file in the app's
								// internal storage, readable only by this app.
								fos = rootView.getContext().openFileOutput(filename,Context.MODE_PRIVATE);
								fos.write(data.getBytes());
		 				       	
		 				       	fos.close();
		 				       	
		 				       	// The toast is reached only after the write and the close both
		 				       	// succeed. On an exception a toast says the workout was not saved.
		 				       	Toast.makeText(v.getContext(), value + " was saved successfully!", Toast.LENGTH_SHORT).show();
							} catch (FileNotFoundException e) {
								// FileNotFoundException is caught before IOException because it is
								// a subclass; in the other order, the second catch would not
								// compile.
								e.printStackTrace();
								Toast.makeText(v.getContext(), value + " could not be saved!", Toast.LENGTH_SHORT).show();
							} catch (IOException e) {
								e.printStackTrace();
								Toast.makeText(v.getContext(), value + " could not be saved!", Toast.LENGTH_SHORT).show();
							}
					       
					      
					    }

					});

					saveWorkoutDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int whichButton) {
					            // Cancel
					        	dialog.cancel();
					        }
					});

					// Only the Ok callback saves, and it runs after this click handler has already
					// returned.
					saveWorkoutDialog.show();
				}
				
				
			}
		});
	
    
		// Returned unattached, as the inflate call above requires.
		return rootView;
	}
	
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		// The checked state already reflects this tap, so a true entry means the item was just
		// checked.
		SparseBooleanArray checked = parent.getCheckedItemPositions();
		
		   if(checked.get(position))
		   {
	            // Checking A then C gives "A, C, "; the trailing separator is what the handlers
	            // drop with their two-character trim.
	            selectedExercises += exercises[position]+", ";
	            
	            
		   }
		   else 
		   {
			   // Unchecking removes the name together with its separator, leaving the other names
			   // in their order.
			   selectedExercises=selectedExercises.replace(exercises[position]+", ", "");
		   }
	}
	
	
}
