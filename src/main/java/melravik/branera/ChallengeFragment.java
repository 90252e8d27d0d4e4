/*
 * Shows three challenge workouts (burpee, plank and squat) in an expandable list. onCreateView
 * inflates the layout, fills the header list and the header-to-detail map through prepareListData,
 * and passes both to a WorkoutsExpListAdapter. Each group expands to a single text line giving the
 * interval, followed by the Utility.getExercises text for that challenge's array.
 */
package melravik.branera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import branera.adapter.WorkoutsExpListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChallengeFragment extends Fragment {
	
	ExpandableListView expListView;
    WorkoutsExpListAdapter listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    
    /**
     * Each of the three arrays holds ten names. Their order is the order passed to
     * Utility.getExercises.
     */
    public String[] burpeeExercises = {
		    "High Jump Burpee",
		    "Jumping Jacks Burpee",
		    "Burpee with knee to elbow",
		    "Pulse squat Burpee",
		    "Burpee with Push-Up",
		    "Tuck jump burpee",
		    "Wide Burpee",
		    "One leg Burpee",
		    "180-degree-jump Burpee",
		    "Side Burpee"
		};
    
    public String[] squatExercises = {
		    "Squat",
		    "3 pulses Jump squat",
		    "Sumo squat",
		    "Hold squat",
		    "Line Hops (Ski squat)",
		    "Jumping squats",
		    "Squat With side leg lift",
		    "Wall squat",
		    "Sumo squat",
		    "Squat Jacks"};
    
    public String[] plankExercises = {
    		"Hand Plank",
    		"Elbow Plank",
    		"Hand plank with in-and-out jumps",
    		"Plank with Arm Extension",
    		"Plank leg raises alternating",
    		"Side hand plank (left side)",
    		"Side hand plank (rigth side)",
    		"Spiderman plank",
    		"Side Elbow Plank with hip dips (left side)",
    		"Side Elbow Plank with hip dips (right side)"};

	public ChallengeFragment() {
	}
	
	/**
	 * prepareListData runs before the adapter is built because the adapter receives the header
	 * list and map when it is constructed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_challenge, container, false);
		
		expListView = (ExpandableListView) rootView.findViewById(R.id.challengeExpList);
		
		prepareListData();
		
		listAdapter = new WorkoutsExpListAdapter(this.getActivity(), listDataHeader, listDataChild);
		expListView.setAdapter(listAdapter);
		
		return rootView;
	}
	
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		
		// Adding header data
		listDataHeader.add("Burpee Challenge");
		// The display order is burpee, plank, squat, and the puts below rely on these indexes.
		listDataHeader.add("Plank Challenge");
		listDataHeader.add("Squat Challenge");
	
		List<String> burpeeCh = new ArrayList<String>();
		// Here the count 10 is literal text rather than the array length, unlike the bodyweight
		// workouts. Resizing an array therefore leaves this text unchanged until it is edited
		// here.
		burpeeCh.add("Workout structure: 10 exercises in a 40/20 seconds interval." + Utility.getExercises(burpeeExercises));
		
		List<String> plankCh = new ArrayList<String>();
		plankCh.add("Workout structure: 10 exercises in a 45/15 seconds interval."+ Utility.getExercises(plankExercises));
		
		List<String> squatCh = new ArrayList<String>();
		squatCh.add("Workout structure: 10 exercises in a 45/15 seconds interval." + Utility.getExercises(squatExercises));
		
		// Index 1 is "Plank Challenge" and gets plankCh, and index 2 is "Squat Challenge" and gets
		// squatCh, even though squatExercises is declared before plankExercises.
		listDataChild.put(listDataHeader.get(0), burpeeCh);
		listDataChild.put(listDataHeader.get(1), plankCh);
		listDataChild.put(listDataHeader.get(2), squatCh);
	}

}
