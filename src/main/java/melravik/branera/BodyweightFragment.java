/*
 * Builds a catalog of six bodyweight workouts and shows it in an expandable list, with one group
 * per workout. onCreateView inflates the layout and calls prepareListData to fill the header list
 * and the header-to-detail map. It then hands both to a WorkoutsExpListAdapter set on the list.
 * Each group has exactly one child: a text line giving the exercise count and the work/rest
 * interval, followed by whatever Utility.getExercises returns for that workout's array.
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

public class BodyweightFragment extends Fragment {

	/**
	 * Set in onCreateView. These four fields are replaced every time the view is created, so no
	 * list data carries over from an earlier view.
	 */
	ExpandableListView expListView;
    WorkoutsExpListAdapter listAdapter;
    /**
     * Group titles in display order. A title's index here is what pairs it with its detail list in
     * the puts at the end of prepareListData.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    
    /**
     * The exercise arrays are public and feed both the count and the listed names, so editing one
     * changes the shown text. Repeated names, such as the second "Jumping Jacks", stay as separate
     * entries and count toward the length.
     */
    public String[] cardioBeginnerExercises = {
		    "Jumping Jacks",
		    "Alternating Lunges",
		    "Butt Kickers",
		    "Jump Rope",
		    "Elbow Plank",
		    "Jumping Jacks",
		    "Squat with Side Leg Lift",
		    "Slow Burpee",
		    "Line Hops",
		    "Jump Rope"
		};
    
    public String[] cardioAdvancedExercises = {
		    "High Jump Burpee",
		    "Mountain Climbers",
		    "High Knees",
		    "Squat Jacks",
		    "Jump Rope",
		    "Hand plank with in-and-out jumps",
		    "Jumping Lunges",
		    "Foot Fires",
		    "Jumping Jacks",
		    "Double Butt Kickers"
		};
    
    public String[] strengthExercises = {
		    "Spiderman plank",
		    "Wall Squat",
		    "Push-Up",
		    "Lunge Hold (left leg)",
		    "Lunge Hold (right leg)",
		    "Triceps Dips",
		    "Superman",
		    "Side Elbow Plank with hip dips (left side)",
		    "Side Elbow Plank with hip dips (right side)",
		    "Bridge"
		};
    
    public String[] thighTonerExercises = {
		    "Jumping Jacks",
		    "Alternating Lunges",
		    "Jumping Squats",
		    "Side Lunges",
		    "High Knees",
		    "Sumo Squat",
		    "Buttkickers",
		    "Wall Squat",
		    "Line Hops",
		    "Bridge"
		};
    
    /**
     * This array has twelve entries and the others in this class have ten, so its text reads
     * "Workout structure: 12 exercises in a 30/10 seconds interval."
     */
    public String[] circuitExercises = {
		    "Jumping Jacks",
		    "Push-Up",
		    "Triceps Dips",
		    "Plank with Arm Extension",
		    "High Knees",
		    "Wall Squat",
		    "Side Lunges",
		    "Bridge",
		    "Jump Rope",
		    "Superman",
		    "Side Elbow Plank with hip dips (left side)",
		    "Side Elbow Plank with hip dips (right side)"
		};
    
    public String[] totalBodyExercises = {
		    "180-degree-jump Burpee",
		    "Triceps Dips",
		    "Push-Up",
		    "Squat Jacks",
		    "Alternating Lunges",
		    "Squat with side leg lift",
		    "Side Burpee",
		    "Elbow PLank",
		    "Russian Twist",
		    "Superman"
		};
    
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public BodyweightFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_bodyweight, container, false);
		
		expListView = (ExpandableListView) rootView.findViewById(R.id.bodyweightExpList);
		
		// Must run before the adapter is built, since the adapter receives the header list and map
		// at construction and would otherwise be given null.
		prepareListData();
		
		listAdapter = new WorkoutsExpListAdapter(this.getActivity(), listDataHeader, listDataChild);
		
		expListView.setAdapter(listAdapter);
		
		return rootView;
	}
	
	/**
	 * Rebuilds both collections from scratch, so repeated calls never stack duplicate groups.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		
		listDataHeader.add("Bodyweight Cardio Beginners");
		listDataHeader.add("Bodyweight Cardio Intermediate/Advanced");
		listDataHeader.add("Bodyweight Strength");
		listDataHeader.add("Bodyweight Thigh Toner");
		listDataHeader.add("Bodyweight Circuit");
		listDataHeader.add("Bodyweight Total Body");
	
		List<String> cardioBeginner = new ArrayList<String>();
		// The count comes from the array length. With 10 entries the text is "Workout structure:
		// 10 exercises in a 20/10 seconds interval." followed directly by the Utility.getExercises
		// text, with no separator added here.
		cardioBeginner.add("Workout structure: "+ cardioBeginnerExercises.length + " exercises in a 20/10 seconds interval." + Utility.getExercises(cardioBeginnerExercises));
		
		List<String> cardioAdvanced = new ArrayList<String>();
		cardioAdvanced.add("Workout structure: "+ cardioAdvancedExercises.length + " exercises in a 30/10 seconds interval." + Utility.getExercises(cardioAdvancedExercises));
		
		List<String> strength = new ArrayList<String>();
		strength.add("Workout structure: "+ strengthExercises.length + " exercises in a 30/10 seconds interval." + Utility.getExercises(strengthExercises));
		
		List<String> thighToner = new ArrayList<String>();
		thighToner.add("Workout structure: "+ thighTonerExercises.length + " exercises in a 50/10 seconds interval." + Utility.getExercises(thighTonerExercises));
		
		List<String> circuit = new ArrayList<String>();
		circuit.add("Workout structure: "+ circuitExercises.length + " exercises in a 30/10 seconds interval." + Utility.getExercises(circuitExercises));
		
		List<String> totalBody = new ArrayList<String>();
		totalBody.add("Workout structure: "+ totalBodyExercises.length + " exercises in a 40/10 seconds interval." + Utility.getExercises(totalBodyExercises));
	
		// The keys are the header strings themselves, so each title must be unique. An equal title
		// would overwrite the earlier entry, and both groups would then show the same workout.
		listDataChild.put(listDataHeader.get(0), cardioBeginner);
		listDataChild.put(listDataHeader.get(1), cardioAdvanced);
		listDataChild.put(listDataHeader.get(2), strength);
		listDataChild.put(listDataHeader.get(3), thighToner);
		listDataChild.put(listDataHeader.get(4), circuit);
		listDataChild.put(listDataHeader.get(5), totalBody);
	}

}
