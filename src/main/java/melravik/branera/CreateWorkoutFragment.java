/*
 * Builds a workout setup screen from spinners for work and rest time (minutes and seconds),
 * spinners for rounds and sets, and a multi-choice list of exercises. Each spinner listener copies
 * its current label into a string field, and onListItemClick keeps selectedExercises in step with
 * the checked list items. Both buttons read those shared fields when clicked, convert the two
 * durations to seconds through Utility, and count the chosen exercises. With none chosen they show
 * a warning dialog. Otherwise Start launches TimerActivity with the values as string extras, and
 * Save asks for a name and writes one semicolon-separated line to a private file.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CreateWorkoutFragment extends ListFragment {

    /**
     * These fields are the state shared between the listeners and the button handlers.
     * selectedExercises starts as an empty string so its length checks work before any tap. The
     * other strings stay null until a spinner reports a selection or a button handler assigns
     * them.
     */
    String  workMinStr, workSecStr, restMinStr, restSecStr, roundsNrStr,
            setsNrStr, selectedExercises = "", roundDurationMessage, pauseDurationMessage,
            exercisesCountMsg, workTime, restTime;
    String[] exercises;

    /**
     * workStart and pauseStart are the first seconds values offered (5 and 1). workEnd and
     * pauseEnd are the highest minute values (60 and 30). They size the minute arrays, but the
     * seconds arrays have fixed lengths.
     */
    int workStart = 5, workEnd = 60, pauseStart = 1, pauseEnd = 30;

    public CreateWorkoutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_create_workout, container, false);

        // Rest duration minutes array
        String[] array_restMinutes = new String[pauseEnd+1];
        // Fills indices 0 to pauseEnd, so with pauseEnd = 30 there are 31 labels from "0 min" to
        // "30 min".
        for(int i=0; i<=pauseEnd; i++){
            array_restMinutes[i] = i+" min";
        }

        // Rest duration seconds array
        String[] array_restSeconds = new String[59];
        // Makes 59 labels offset by pauseStart: "1 sec" at index 0 up to "59 sec" at index 58, so
        // 0 seconds cannot be picked.
        for(int i=0; i<=58; i++){
            array_restSeconds[i] = (pauseStart+i) + " sec";
        }

        // Round duration minutes array
        String[] array_workMinutes = new String[workEnd+1];
        // Makes 61 labels, from "0 min" to "60 min".
        for(int i=0; i<=workEnd; i++){
            array_workMinutes[i] = i +" min";
        }

        // Round duration seconds array
        String[] array_workSeconds = new String[55];
        // Makes 55 labels offset by workStart: "5 sec" at index 0 up to "59 sec" at index 54.
        for(int i=0; i<=54; i++){
            array_workSeconds[i] = (workStart+i) + " sec";
        }

        Spinner spinnerWorkMinutes = (Spinner) rootView.findViewById(R.id.spinner_workMinutes);
        ArrayAdapter<String> adapterWorkMinutes = new ArrayAdapter<String>(rootView.getContext(),android.R.layout.simple_spinner_item,array_workMinutes);
        adapterWorkMinutes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWorkMinutes.setAdapter(adapterWorkMinutes);
        // Stores the whole visible label, such as "3 min", not a number.
        // Utility.convertMinSecInSeconds later receives these labels as they are.
        spinnerWorkMinutes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                workMinStr = parent.getItemAtPosition(pos).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                workMinStr = "0 min";
            }
        });

        Spinner spinnerWorkSeconds = (Spinner) rootView.findViewById(R.id.spinner_workSeconds);
        ArrayAdapter<String> adapterWorkSeconds = new ArrayAdapter<String>(rootView.getContext(),android.R.layout.simple_spinner_item,array_workSeconds);
        adapterWorkSeconds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWorkSeconds.setAdapter(adapterWorkSeconds);
        // Index 15 maps to 5 + 15 = "20 sec", the same value the onNothingSelected fallback below
        // uses.
        spinnerWorkSeconds.setSelection(15);
        spinnerWorkSeconds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                workSecStr = parent.getItemAtPosition(pos).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                workSecStr = "20 sec";
            }
        });

        Spinner spinnerRestMinutes = (Spinner) rootView.findViewById(R.id.spinner_restMinutes);
        ArrayAdapter<String> adapterRestMinutes = new ArrayAdapter<String>(rootView.getContext(),android.R.layout.simple_spinner_item,array_restMinutes);
        adapterRestMinutes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRestMinutes.setAdapter(adapterRestMinutes);
        spinnerRestMinutes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                restMinStr = parent.getItemAtPosition(pos).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                restMinStr = "10 min";
            }
        });

        Spinner spinnerRestSeconds = (Spinner) rootView.findViewById(R.id.spinner_restSeconds);
        ArrayAdapter<String> adapterRestSeconds = new ArrayAdapter<String>(rootView.getContext(),android.R.layout.simple_spinner_item,array_restSeconds);
        adapterRestSeconds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRestSeconds.setAdapter(adapterRestSeconds);
        // Index 9 maps to 1 + 9 = "10 sec", the same value as the fallback below.
        spinnerRestSeconds.setSelection(9);
        spinnerRestSeconds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                restSecStr = parent.getItemAtPosition(pos).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                restSecStr = "10 sec";
            }
        });

        Spinner spinnerRoundsNr = (Spinner) rootView.findViewById(R.id.spinner_roundsNr);
        // Round and set labels come from string-array resources, not generated arrays. Their text
        // passes through Utility.getSubstring, with 'r' here and 's' for sets.
        ArrayAdapter<CharSequence> adapterRoundsNr = ArrayAdapter.createFromResource(rootView.getContext(), R.array.array_roundsNr, android.R.layout.simple_spinner_item);
        adapterRoundsNr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRoundsNr.setAdapter(adapterRoundsNr);
        spinnerRoundsNr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores what Utility.getSubstring returns for the label rather than the label
                // itself, so the fallback below is a bare number.
                roundsNrStr = Utility.getSubstring('r',parent.getItemAtPosition(pos).toString());
            }
            public void onNothingSelected(AdapterView<?> parent) {
                roundsNrStr = "1";
            }
        });

        Spinner spinnerSetsNr = (Spinner) rootView.findViewById(R.id.spinner_setsNr);
        ArrayAdapter<CharSequence> adapterSetsNr = ArrayAdapter.createFromResource(rootView.getContext(), R.array.array_setsNr, android.R.layout.simple_spinner_item);
        adapterSetsNr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSetsNr.setAdapter(adapterSetsNr);
        spinnerSetsNr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Handled like the rounds spinner, with 's' passed instead of 'r'; the fallback is
                // again a bare "1".
                setsNrStr = Utility.getSubstring('s',parent.getItemAtPosition(pos).toString());
            }
            public void onNothingSelected(AdapterView<?> parent) {
                setsNrStr = "1";
            }
        });


        // Set exercise list
        ListView lview = (ListView) rootView.findViewById(android.R.id.list);
        // Multiple choice lets several rows be checked at once; onListItemClick reads these
        // checked positions to update selectedExercises.
        lview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lview.setTextFilterEnabled(true);
        // Kept as a field so onListItemClick can map a clicked position back to its exercise name.
        exercises = getResources().getStringArray(R.array.exercises_array);
        setListAdapter(new ArrayAdapter<String>(rootView.getContext(), R.layout.list_item, exercises));


        Button startWorkout = (Button) rootView.findViewById(R.id.startWorkout);
        startWorkout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Convert minutes and seconds string to seconds
                restTime = Utility.convertMinSecInSeconds(restMinStr, restSecStr);
                // Both conversions read the spinner fields at click time, so they reflect the
                // latest selections.
                workTime = Utility.convertMinSecInSeconds(workMinStr, workSecStr);

                // Selected exercises without the trailing ", "
                final String exercisesList = selectedExercises.length() > 0
                        ? selectedExercises.substring(0, selectedExercises.length() - 2) : "";

                // Example: "Burpee, Squat, " trims to "Burpee, Squat" and splits on "," into
                // ["Burpee", " Squat"], giving a count of "2". The empty case skips the split,
                // because splitting "" would yield one empty element and a count of 1.
                if(selectedExercises.length()>0) {
                    String[] exerciseNames = exercisesList.split(",");
                    exercisesCountMsg = Integer.toString(exerciseNames.length);
                }else{
                    exercisesCountMsg = "0";
                }

                // The count is kept as a String for the intent extra and parsed back here. Zero
                // means no row is checked, so only the dialog is shown and no activity starts.
                if(Integer.parseInt(exercisesCountMsg) == 0){

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
                    alertDialogBuilder.setTitle("Invalid zero value");
                    alertDialogBuilder.setMessage("Please select exercises for your workout!")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }else {
                    // Every extra is a String: the count, the two durations as
                    // Utility.convertMinSecInSeconds returns them, the comma-separated names, and
                    // the round and set values.
                    Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
                    openTimer.putExtra("ExercisesCount", exercisesCountMsg);
                    openTimer.putExtra("RoundDuration", workTime);
                    openTimer.putExtra("PauseDuration", restTime);
                    openTimer.putExtra("Exercises", exercisesList);
                    openTimer.putExtra("RoundsNr", roundsNrStr);
                    openTimer.putExtra("SetsNr", setsNrStr);
                    v.getContext().startActivity(openTimer);
                }
            }
        });


        Button saveWorkout = (Button) rootView.findViewById(R.id.saveWorkout);
        saveWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Convert minutes and seconds string to seconds
                restTime = Utility.convertMinSecInSeconds(restMinStr, restSecStr);
                // Same preparation as the Start handler. The fields assigned here are read later
                // by the Ok handler of the name dialog, while exercisesList is captured as a final
                // local.
                workTime = Utility.convertMinSecInSeconds(workMinStr, workSecStr);

                // Selected exercises without the trailing ", "
                final String exercisesList = selectedExercises.length() > 0
                        ? selectedExercises.substring(0, selectedExercises.length() - 2) : "";

                if(selectedExercises.length()>0) {
                    String[] exerciseNames = exercisesList.split(",");
                    exercisesCountMsg = Integer.toString(exerciseNames.length);
                }else{
                    exercisesCountMsg = "0";
                }

                if(Integer.parseInt(exercisesCountMsg) == 0){

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
                    alertDialogBuilder.setTitle("Invalid zero value");
                    alertDialogBuilder.setMessage("Please select exercises for your workout!")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }else {
                    // Ask the user for a workout name
                    AlertDialog.Builder confirmSaving = new AlertDialog.Builder(v.getContext());

                    // Set an EditText view to get user input
                    final EditText workoutName = new EditText(v.getContext());
                    confirmSaving.setTitle("Please enter workout name:");
                    confirmSaving.setView(workoutName);

                    // Nothing is written until Ok is pressed; Cancel writes no file.
                    confirmSaving.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Get name of workout
                            String value = Utility.getWorkoutName(workoutName);

                            // Set unique ID and file name
                            long idWorkout = new Date().getTime();
                            // The current time in milliseconds serves as both the record id and
                            // the file name suffix, so id N is stored in file "myWorkoutN".
                            // MODE_PRIVATE replaces any existing file with the same name.
                            String filename = "myWorkout" + idWorkout;

                            // Prepare the string to be saved in file
                            String data = idWorkout + ";Bodyweight;" + value + ";" + exercisesCountMsg + ";"
                                    + workTime + ";" + restTime + ";" + exercisesList + ";" + setsNrStr + ";" + roundsNrStr
                                    + System.getProperty("line.separator");

                            // The record is semicolon-separated:
                            // id;Bodyweight;name;count;work;rest;exercises;sets;rounds, ending
                            // with the platform line separator. Sets come before rounds. The name
                            // is trimmed and may be empty; a ';' or line break in it becomes a
                            // space, so the record keeps its fields.
                            FileOutputStream fos;
                            // openFileOutput writes to the app's internal storage, and getBytes
                            // uses the platform default charset. Exceptions are only printed, so
                            // the user sees no message when the save does not happen.
                            try {
                                fos = rootView.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
                                fos.write(data.getBytes());
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Closes the prompt; the fields and selections keep their values, so the user
                    // can press Save or Start again.
                    confirmSaving.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancelled.
                            dialog.cancel();
                        }
                    });

                    confirmSaving.show();
                }
            }
        });


        // The returned view holds the listeners set above; the button handlers work only after
        // this view is created.
        return rootView;
    }


    /**
     * The ListView updates the checked state before this runs, so checked.get(position) is the new
     * state. A checked row appends "name, " and an unchecked row removes every "name, "
     * occurrence. The string therefore follows tap order: tapping Squat and then Burpee gives
     * "Squat, Burpee, ", and unchecking Squat leaves "Burpee, ".
     */
    @Override
    public void onListItemClick(ListView parent, View v, int position, long id) {

        // Get the list items selection state
        SparseBooleanArray checked = parent.getCheckedItemPositions();

        // Check if current item is checked
        if(checked.get(position) == true){
            selectedExercises += exercises[position] + ", ";
        } else {
            selectedExercises = selectedExercises.replace(exercises[position] + ", ", "");
        }
    }

}
