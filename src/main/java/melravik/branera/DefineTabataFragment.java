/*
 * Sets up a four-exercise Tabata screen with fixed timing. Four spinners share one adapter over
 * the exercises resource, and each copies its pick into a public field. The start button launches
 * TimerActivity with eight 20-second work intervals, 10-second pauses, one round and one set, and
 * each chosen exercise appears twice in a row. The save button asks for a name and writes a
 * one-line semicolon-separated record with the same fixed values to a private file named from the
 * current time.
 */
package melravik.branera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class DefineTabataFragment extends Fragment {

    /**
     * Each field is null until its spinner reports a selection. It becomes "Burpee" only when the
     * spinner reports that nothing is selected.
     */
    public String exerciseFirst;
    public String exerciseSecond;
    public String exerciseThird;
    public String exerciseFourth;

    public DefineTabataFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_define_tabata, container, false);

        Spinner spinnerFirst = (Spinner) rootView.findViewById(R.id.first_exersise_spinner);
        Spinner spinnerSecond = (Spinner) rootView.findViewById(R.id.second_exersise_spinner);
        Spinner spinnerThird = (Spinner) rootView.findViewById(R.id.third_exersise_spinner);
        Spinner spinnerFourth = (Spinner) rootView.findViewById(R.id.fourth_exersise_spinner);

        // One adapter backs all four spinners; each spinner still keeps its own selection, so only
        // the list of names is shared.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (getActivity(), R.array.exercises_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerFirst.setAdapter(adapter);
        spinnerSecond.setAdapter(adapter);
        spinnerThird.setAdapter(adapter);
        spinnerFourth.setAdapter(adapter);


        spinnerFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                exerciseFirst = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                exerciseFirst = "Burpee";
            }
        });

        spinnerSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                exerciseSecond = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                exerciseSecond = "Burpee";
            }
        });

        spinnerThird.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                exerciseThird = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                exerciseThird = "Burpee";
            }
        });

        spinnerFourth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                exerciseFourth = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                exerciseFourth = "Burpee";
            }
        });

        Button openTimer = (Button) rootView.findViewById(R.id.openTimer);
        openTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
                // Fixed Tabata values passed as Strings: 8 intervals of 20 seconds of work and 10
                // seconds of pause, one round and one set.
                openTimer.putExtra("ExercisesCount", "8");
                openTimer.putExtra("RoundDuration", "20");
                openTimer.putExtra("PauseDuration", "10");
                // Each exercise is listed twice in a row, so the list has eight entries to match
                // the count, for example A, A, B, B, C, C, D, D.
                openTimer.putExtra("Exercises", exerciseFirst + ", " + exerciseFirst +
                        ", " + exerciseSecond + ", " + exerciseSecond + ", " + exerciseThird +
                        ", " + exerciseThird + ", " + exerciseFourth + ", " + exerciseFourth);
                openTimer.putExtra("RoundsNr", "1");
                openTimer.putExtra("SetsNr", "1");
                v.getContext().startActivity(openTimer);
            }
        });

        Button saveTabata = (Button) rootView.findViewById(R.id.saveTabata);
        saveTabata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask the user for a tabata name
                final AlertDialog.Builder confirmSaving = new AlertDialog.Builder(v.getContext());

                // Set an EditText view to get user input
                final EditText workoutName = new EditText(v.getContext());
                confirmSaving.setTitle("Please enter tabata name:");
                confirmSaving.setView(workoutName);

                confirmSaving.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Get name of workout
                        String value = Utility.getWorkoutName(workoutName);

                        // Set unique ID for tabata
                        long idWorkout = new Date().getTime();

                        // Set the name of file
                        String filename = "myWorkout" + idWorkout;

                        // Prepare the string to be saved in file
                        String data = idWorkout + ";Tabata;" + value + ";8;20;10;" +
                                exerciseFirst + ", " + exerciseSecond + ", " +
                                exerciseThird + ", " + exerciseFourth + ";1" +
                                ";1" + System.getProperty("line.separator");

                        // The record uses the same field order as a saved custom workout:
                        // id;Tabata;name;8;20;10;exercises;1;1, with sets before rounds. Unlike
                        // the start button, each exercise appears only once here, so the names
                        // field holds four entries while the count field says 8.
                        FileOutputStream fos;
                        try {
                            // MODE_PRIVATE replaces any file with the same name. Errors are only
                            // printed, so a failed save leaves no record and tells the user
                            // nothing.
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

                confirmSaving.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelled.
                        dialog.cancel();
                    }
                });

                // Only shows the prompt and returns; the file is written in the Ok handler.
                confirmSaving.show();
            }
        });

        return rootView;
    }
}
