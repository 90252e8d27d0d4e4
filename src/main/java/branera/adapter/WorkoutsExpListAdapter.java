/*
 * Binds workout entries into an expandable list in which each child is a single text, split at its
 * first period into a description and a comma-separated exercise list. Group titles are the keys
 * into the child map. A Tabata child gets fixed timing values, and any other child has its timing
 * cut out of the text by character position. The exercise and timer buttons pass these values,
 * with sets and rounds of 1, to ExercisesInWorkoutActivity or TimerActivity.
 */
package branera.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import melravik.branera.ExercisesInWorkoutActivity;
import melravik.branera.R;
import melravik.branera.TimerActivity;

public class WorkoutsExpListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader;
    private HashMap<String, List<String>> _listDataChild;

    private String exercisesCount, roundsDuration, pauseDuration, exerciseString, setsNr, roundsNr;


    public WorkoutsExpListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Text before the first period becomes the description and the rest becomes the exercise
        // list; with no period, indexOf returns -1 and substring throws, so every child needs one.
        final String structureText = childText.substring(0, childText.indexOf("."));
        final String exercisesText = childText.substring(childText.indexOf(".") + 1);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.challenge_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.challengeListItem);
        txtListChild.setText(structureText);

        Button buttonListChild = (Button) convertView.findViewById(R.id.openDetails);
        buttonListChild.setText(exercisesText);

        // Only the first six characters decide the type, so a child shorter than six characters
        // throws StringIndexOutOfBoundsException.
        if (childText.substring(0, 6).equals("Tabata")) {
            exercisesCount = "8";
            // Tabata timing is fixed at 20 work and 10 pause here rather than read from the text.
            roundsDuration = "20";
            pauseDuration = "10";

            String exercise[] = exercisesText.split(",");

            // Each of the first four exercises is listed twice, so "a,b,c,d" becomes
            // "a,a,b,b,c,c,d,d" to match the count of 8; fewer than four entries throws
            // ArrayIndexOutOfBoundsException.
            exerciseString = exercise[0] + "," + exercise[0] + "," + exercise[1] + "," + exercise[1] + "," + exercise[2] + "," + exercise[2] + "," + exercise[3] + "," + exercise[3];

        } else {
            // Other children are read at fixed character positions: two characters each from
            // indexes 19–20 for the count, 37–38 for round duration and 40–41 for pause, so the
            // description must keep exactly this layout with two-character values.
            exercisesCount = childText.substring(19, 21);
            roundsDuration = childText.substring(37, 39);
            pauseDuration = childText.substring(40, 42);
            exerciseString = exercisesText;
        }

        // These entries carry no sets or rounds, so both are always sent as "1".
        roundsNr = "1";
        setsNr = "1";

        // Keep this row's values; the fields are overwritten when other rows are bound
        final String rowExercisesCount = exercisesCount;
        final String rowRoundsDuration = roundsDuration;
        final String rowPauseDuration = pauseDuration;
        final String rowExerciseString = exerciseString;
        final String rowRoundsNr = roundsNr;
        final String rowSetsNr = setsNr;

        // The button labelled with the exercise text opens ExercisesInWorkoutActivity with this
        // row's copied values.
        buttonListChild.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openTimer = new Intent(v.getContext(), ExercisesInWorkoutActivity.class);
                openTimer.putExtra("ExercisesCount", rowExercisesCount);
                openTimer.putExtra("RoundDuration", rowRoundsDuration);
                openTimer.putExtra("PauseDuration", rowPauseDuration);
                openTimer.putExtra("Exercises", rowExerciseString);
                openTimer.putExtra("RoundsNr", rowRoundsNr);
                openTimer.putExtra("SetsNr", rowSetsNr);
                v.getContext().startActivity(openTimer);
            }
        });

        Button openWorkout = (Button) convertView.findViewById(R.id.openWorkout);
        // Sends the same six extras but starts TimerActivity.
        openWorkout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openTimer = new Intent(v.getContext(), TimerActivity.class);
                openTimer.putExtra("ExercisesCount", rowExercisesCount);
                openTimer.putExtra("RoundDuration", rowRoundsDuration);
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
        // Ids are plain positions, and hasStableIds returns false, so the ids are not expected to
        // survive a change to the data.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.challenge_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.challengeListHeader);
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
