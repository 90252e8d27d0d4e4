/*
 * Binds a two-level expandable list of saved workouts. Group rows show a bold title. Each child
 * row turns one semicolon-separated record into a description, an exercises button, an open button
 * and a delete button. Child data is found by taking the group's title from the header list and
 * using it as the key into the child map. The exercises and open buttons start
 * ExercisesInWorkoutActivity or TimerActivity with the same six string extras. Delete removes a
 * stored file and the header, then tells the list to redraw.
 */
package branera.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import melravik.branera.ExercisesInWorkoutActivity;
import melravik.branera.R;
import melravik.branera.TimerActivity;

public class MyWorkoutsExpListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Maps each header string to its child records; getChild and getChildrenCount both look up the
     * header at a position first, so the list and the map must stay in step.
     */
    private HashMap<String, List<String>> _listDataChild;

    /**
     * Reassigned on every child bind, so it refers only to the delete button of the row bound most
     * recently; its listener is attached in getChildView while it is still current.
     */
    ImageButton buttonListChild;
    /**
     * Scratch values filled while one child record is decoded in getChildView; all rows share
     * them.
     */
    private String exercisesCount, workDuration, pauseDuration, exerciseString, setsNr, roundsNr;


    public MyWorkoutsExpListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The position indexes the header list first, then that header's child list; a header with
        // no map entry gives a null list and a NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A record needs at least nine fields: 0 id, 1 workout type, 3 exercise count, 4 work
        // seconds, 5 pause seconds, 6 comma-separated exercises, 7 sets and 8 rounds; index 2 is
        // not read here, and fewer fields throw ArrayIndexOutOfBoundsException.
        String workoutInfo[] = ((String) getChild(groupPosition, childPosition)).split(";");

        // A recycled view keeps its old content and listeners, so every text and listener below is
        // set again on each call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.my_workouts_list_item, null);
        }

        buttonListChild = (ImageButton) convertView.findViewById(R.id.deleteWorkoutsBtn);

        final TextView idNumber = (TextView) convertView.findViewById(R.id.idNumber);
        idNumber.setText(workoutInfo[0]);
        // The id is stored in a hidden view so that the delete handler can read it at click time
        // to build the file name.
        idNumber.setVisibility(View.GONE);

        final TextView structureInfo = (TextView) convertView.findViewById(R.id.structureInfo);

        Button exercisesInfo = (Button) convertView.findViewById(R.id.myWorkoutsListItem);
        exercisesInfo.setText("Featured exercises: " + workoutInfo[6]);

        setsNr = workoutInfo[7];
        roundsNr = workoutInfo[8];

        // A Tabata record ignores the count in field 3: the exercise count is fixed at 8, and the
        // text describes four exercises done twice each.
        if (workoutInfo[1].equals("Tabata")) {
            structureInfo.setText("Structure: Do each of the following 4 exercises 2 times through in " + workoutInfo[4] + "/" + workoutInfo[5] + " intervals.");

            exercisesCount = "8";
            workDuration = workoutInfo[4];
            pauseDuration = workoutInfo[5];

            String exercise[] = workoutInfo[6].split(",");

            // Each of the first four exercises is listed twice in order, so "a,b,c,d" becomes
            // "a,a,b,b,c,c,d,d", which matches the count of 8; fewer than four entries throws
            // ArrayIndexOutOfBoundsException.
            exerciseString = exercise[0] + "," + exercise[0] + "," + exercise[1] + "," + exercise[1] + "," + exercise[2] + "," + exercise[2] + "," + exercise[3] + "," + exercise[3];

            setsNr = workoutInfo[7];
            roundsNr = workoutInfo[8];
        } else if(setsNr.equals("1")){
            if(roundsNr.equals("1")) {

                structureInfo.setText("Structure: Do each of the following " + workoutInfo[3] + " exercises in " + workoutInfo[4] + " sec / " + workoutInfo[5] + " sec intervals.");
            }else{
                structureInfo.setText("Structure: Do each of the following " + workoutInfo[3] + " exercises in " + workoutInfo[4] + " sec / " + workoutInfo[5] + " sec intervals. Repeat for " + roundsNr + " rounds!");
            }

            // All three non-Tabata branches pass fields 3 to 6 through unchanged.
            exercisesCount = workoutInfo[3];
            workDuration = workoutInfo[4];
            pauseDuration = workoutInfo[5];
            exerciseString = workoutInfo[6];
        }else if(roundsNr.equals("1")) {
            structureInfo.setText("Structure: Do each of the following " + workoutInfo[3] + " exercises " + setsNr + " times through  in " + workoutInfo[4] + "sec / " + workoutInfo[5] + " sec intervals.");

            exercisesCount = workoutInfo[3];
            workDuration = workoutInfo[4];
            pauseDuration = workoutInfo[5];
            exerciseString = workoutInfo[6];
        }else {
            structureInfo.setText("Structure: Do each of the following " + workoutInfo[3] + " exercises " + setsNr + " times through  in " + workoutInfo[4] + " sec / " + workoutInfo[5] + " sec intervals. Repeat for " + roundsNr + " rounds!");

            exercisesCount = workoutInfo[3];
            workDuration = workoutInfo[4];
            pauseDuration = workoutInfo[5];
            exerciseString = workoutInfo[6];
        }

        // Keep this row's values; the fields are overwritten when other rows are bound
        final String rowExercisesCount = exercisesCount;
        final String rowWorkDuration = workDuration;
        final String rowPauseDuration = pauseDuration;
        final String rowExerciseString = exerciseString;
        final String rowRoundsNr = roundsNr;
        final String rowSetsNr = setsNr;

        // Reads the per-row copies rather than the shared fields, so each button launches with the
        // values of its own row.
        exercisesInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openTimer = new Intent(v.getContext(), ExercisesInWorkoutActivity.class);
                openTimer.putExtra("ExercisesCount", rowExercisesCount);
                openTimer.putExtra("RoundDuration", rowWorkDuration);
                openTimer.putExtra("PauseDuration", rowPauseDuration);
                openTimer.putExtra("Exercises", rowExerciseString);
                openTimer.putExtra("RoundsNr", rowRoundsNr);
                openTimer.putExtra("SetsNr", rowSetsNr);
                v.getContext().startActivity(openTimer);
            }
        });

        // Delete asks for confirmation first, and nothing changes unless Yes is pressed.
        buttonListChild.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
// Delete workout from internal memory
                AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getContext());
                alertbox.setMessage("Do you want to delete this workout?");
// positive button (YES)
                alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        // Deletes the internal storage file named "myWorkout" plus the id, then
                        // removes the header at the position captured when this row was bound;
                        // notifyDataSetChanged makes the list rebuild its rows from the shorter
                        // header list.
                        v.getContext().deleteFile("myWorkout" + idNumber.getText().toString());
                        _listDataHeader.remove(groupPosition);
                        notifyDataSetChanged();
                    }
                });
// negative button (NO)
                alertbox.setNegativeButton("No", new
                        DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface arg0, int arg1)
                            {
                            }
                        });

                alertbox.show();
            }
        });

        // Sends the same six extras as the exercises button but starts the timer screen instead.
        Button openWorkout = (Button) convertView.findViewById(R.id.openWorkout);
        openWorkout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
                openTimer.putExtra("ExercisesCount", rowExercisesCount);
                openTimer.putExtra("RoundDuration", rowWorkDuration);
                openTimer.putExtra("PauseDuration", rowPauseDuration);
                openTimer.putExtra("Exercises", rowExerciseString);
                openTimer.putExtra("RoundsNr", rowRoundsNr);
                openTimer.putExtra("SetsNr", rowSetsNr);
                v.getContext().startActivity(openTimer);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the mapped list, so it must hold exactly the records for that
        // header.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not expect an
        // id to follow its row after a removal.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.my_workouts_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.myWorkoutsListHeader);
        // Bold is set again on every bind because a recycled view may arrive here as well as a new
        // one.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
