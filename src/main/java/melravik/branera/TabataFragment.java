/*
 * Shows five Tabata workouts in an expandable list. onCreateView inflates the layout, builds a
 * list of workout titles and a map from each title to a one-element list of text, and passes both
 * to WorkoutsExpListAdapter for the ExpandableListView. Each text is a fixed structure line
 * followed by whatever Utility.getExercises returns for that workout's exercise names, which are
 * held in the public string arrays at the end of the class.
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

public class TabataFragment extends Fragment {

	ExpandableListView expListView;
	WorkoutsExpListAdapter listAdapter;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;

	public TabataFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tabata,
				container, false);

		expListView = (ExpandableListView) rootView
				.findViewById(R.id.tabataExpList);

		// preparing list data
		prepareListData();

		listAdapter = new WorkoutsExpListAdapter(getActivity(), listDataHeader,
				listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);

		return rootView;
	}

	/**
	 * Rebuilds both collections on every call; the titles are also the map keys, so they must stay
	 * unique.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("Tabata for beginners");
		listDataHeader.add("Tabata for legs");
		listDataHeader.add("Tabata for upper body");
		listDataHeader.add("Tabata for intermediate/advanced");
		listDataHeader.add("Tabata Static Holds");

		// Adding child data
		List<String> tabataBeginner = new ArrayList<String>();
		// Every workout uses the same prefix; the exercise part comes from passing the matching
		// array to Utility.getExercises, and its result is appended directly with no separator
		// added here.
		tabataBeginner.add("Tabata workout structure: 4 exercises in a 20/10 seconds interval." + Utility.getExercises(tabataBeginnerStr));
		
		List<String> tabataLegs = new ArrayList<String>();
		tabataLegs.add("Tabata workout structure: 4 exercises in a 20/10 seconds interval." + Utility.getExercises(tabataLegsStr));
		
		List<String> tabataUpper = new ArrayList<String>();
		tabataUpper.add("Tabata workout structure: 4 exercises in a 20/10 seconds interval." + Utility.getExercises(tabataUpperBodyStr));
		
		List<String> tabataAdvanced = new ArrayList<String>();
		tabataAdvanced.add("Tabata workout structure: 4 exercises in a 20/10 seconds interval." + Utility.getExercises(tabataAdvancedStr));
		
		List<String> tabataStatic = new ArrayList<String>();
		tabataStatic.add("Tabata workout structure: 4 exercises in a 20/10 seconds interval." + Utility.getExercises(tabataStaticStr));
		
		// Keys are fetched by index, so these positions must follow the add order above; adding a
		// sixth workout needs a title, a child list and a put.
		listDataChild.put(listDataHeader.get(0), tabataBeginner);
		listDataChild.put(listDataHeader.get(1), tabataLegs);
		listDataChild.put(listDataHeader.get(2), tabataUpper);
		listDataChild.put(listDataHeader.get(3), tabataAdvanced);
		listDataChild.put(listDataHeader.get(4), tabataStatic);

	}
	
	//Tabata workouts
	public String[] tabataLegsStr = new String[]{"Jumping Squats","High Knees", "Foot Fires","Jumping Lunges"};
	/**
	 * These arrays are declared after prepareListData, but as instance field initializers they are
	 * filled when the fragment is constructed, before onCreateView can run, so they are never null
	 * there. Each holds four names, matching the four exercises that the prefix text announces.
	 */
	public String[] tabataBeginnerStr = new String[]{"Jumping Jacks", "Butt Kickers", "Line Hops","High Knees"};
	public String[] tabataUpperBodyStr = new String[]{"Mountain Climbers", "Superman", "Burpee with Push-up","Triceps Dips"};
	public String[] tabataAdvancedStr = new String[]{"High jump Burpee", "Squat Jacks", "Mountain Climbers","Double Butt Kickers"};
	public String[] tabataStaticStr = new String[]{"Hold Squat","Hand plank","Lunge Hold (left leg)","Lunge Hold (right leg)"};
}
