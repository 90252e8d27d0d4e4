/*
 * Builds a fixed library of squat exercises and shows it as an expandable list. When the
 * fragment's view is created, it inflates the layout, fills a list of exercise titles and a map
 * from each title to its description, then passes both to LibraryExpListAdapter and attaches that
 * adapter to the ExpandableListView. All text is hard-coded, with the platform line separator
 * between paragraphs and steps. The data is rebuilt from scratch on each onCreateView.
 */
package melravik.branera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import branera.adapter.LibraryExpListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SquatLibraryFragment extends Fragment {

	ExpandableListView expListView;
	LibraryExpListAdapter listAdapter;
	/**
	 * Group titles in the order they are added, which is the order in which they are handed to the
	 * adapter.
	 */
	List<String> listDataHeader;
	/**
	 * Maps each title to its child rows; every list built here holds exactly one string, the full
	 * description for that exercise.
	 */
	HashMap<String, List<String>> listDataChild;

	/**
	 * Empty public constructor; the framework recreates fragments through a no-argument
	 * constructor, so nothing may be required here.
	 */
	public SquatLibraryFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_library_squat,
				container, false);

		// The lookup goes through rootView because the fragment's own view is not yet set while
		// onCreateView is running.
		expListView = (ExpandableListView) rootView
				.findViewById(R.id.libraryExpendableList);

		// preparing list data
		prepareListData();

		// prepareListData must run before this line, otherwise the adapter would receive null
		// title and child collections.
		listAdapter = new LibraryExpListAdapter(getActivity(), listDataHeader,
				listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);

		return rootView;
	}

	/**
	 * Creates new collections on each call, so a second call replaces the earlier data instead of
	 * appending to it.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("3 pulses Jump squat");
		// Titles double as map keys below, so each must be unique: a repeated title would
		// overwrite the earlier map entry and leave two groups showing the same text.
		listDataHeader.add("Hold Squat");
		listDataHeader.add("Jumping Squats");
		listDataHeader.add("Line Hops");
		listDataHeader.add("Squat");
		listDataHeader.add("Squat Jacks");
		listDataHeader.add("Squat with side leg lift");
		listDataHeader.add("Sumo Squat");
		listDataHeader.add("Wall Squat");

		// Adding child data
		List<String> lineHops = new ArrayList<String>();
		// Each description is a single string, and the line separator puts each part on its own
		// row, for example "How to:", then "1. Stand tall...", then "2. Hop...".
		lineHops.add("How to:" + System.getProperty("line.separator")
				+ "1. Stand tall with feet together."
				+ System.getProperty("line.separator")
				+ "2. Hop alternating sideways over a real or imaginary line (small object)");

		List<String> squat = new ArrayList<String>();
		// The two separators in a row leave a blank line between the introduction and the How to
		// section.
		squat.add("Squats work the entire lower body: calves, hamstrings, glutes, quads, and lower back. They help prevent injuries caused by imbalance or overuse, and they also help improve body's balance. Be sure to master the bodyweight squat before adding weight or performing more challenging exercise variations."
				+ System.getProperty("line.separator") + System.getProperty("line.separator") + "How to:"
				+ System.getProperty("line.separator") + "1. Begin with feet parallel and shoulder-width apart or slightly wider. Hand"
				+ " placement is a personal preference, choose what is best for your balance. "
				+ System.getProperty("line.separator") + "2. Keeping the core engaged and the chest high, bend your knees and lower your"
				+ " hips deeply, keeping the knees from extending over the toes, while the weight is back in the heels. "
				+ System.getProperty("line.separator") + "3. At the bottom of the squat exhale and return to the standing position. "
				+ System.getProperty("line.separator") + "For best results squeez the glutes at the top of the movement.");

		List<String> jumpingSquat = new ArrayList<String>();
		jumpingSquat.add("This is the plyometric (or explosive) version of the squat, in which you jump and your feet leave the ground."
				+ System.getProperty("line.separator") + "How to:"
				+ System.getProperty("line.separator") + "1. Start with the basic bodyweight squat position." + System.getProperty("line.separator") + "2. Execute the"
				+ " first part of the squat, until you reach the bottom position." + System.getProperty("line.separator") + "3. With your hips"
				+ " back and butt down, jump off of the ground. " + System.getProperty("line.separator")+ "Important: return to the ground with soft"+
				" knees. Then sink directly into the squat position before starting the next repetition.");
		
		// Steps 1 and 2 match jumpingSquat word for word; only step 3 and the closing note differ.
		List<String> pulse3JumpSquat = new ArrayList<String>();
		pulse3JumpSquat.add("How to:"
				+ System.getProperty("line.separator") + "1. Start with the basic bodyweight squat position." + System.getProperty("line.separator") + "2. Execute the"
				+ " first part of the squat, until you reach the bottom position." + System.getProperty("line.separator") + "3. Pulse shortly 3 times,"
				+ " before you jump off of the ground. " + System.getProperty("line.separator")+ "Important: return to the ground with soft"+" knees.");
		
		List<String> sumoSquat = new ArrayList<String>();
		sumoSquat.add("Sumo Squat (or Plie Squat) is a great exercise for working inner thighs"
				+ System.getProperty("line.separator") + System.getProperty("line.separator") + "How to:" + System.getProperty("line.separator") 
				+ "1. Begin with your legs two to three feet apart, toes pointing out."
				+ System.getProperty("line.separator") + "2. Bend your knees, lowering your hips deeply so your thighs are parallel "
				+ "with the floor." + System.getProperty("line.separator") + "Keep your weight back in your heels, knees pointing out."
				+ System.getProperty("line.separator") + "3. Rise back up, straightening the legs completely. " + System.getProperty("line.separator")
				+ "For best results: squeez the glutes at the top of the movement.");
		
		// Uses no numbered steps, since the exercise is a single held position.
		List<String> holdSquat = new ArrayList<String>();
		holdSquat.add("This is the isometric squat version. Lowering into a squat and staying "
				+ "there helps improve stability and strength."
				+ System.getProperty("line.separator") + System.getProperty("line.separator") 
				+ "How to:" + System.getProperty("line.separator") + "Simply sink into "
				+ "squat position and hold it, preferably at close to 90-degree "
				+ "bend in the knees. Keep all of the weight in your heels. Be sure "
				+ "to maintain and upright body position with your chest up, "
				+ "shoulders back and down, and core engaged.");
		
		// Six numbered steps that switch the lifted leg: left after the first squat, right after
		// the second.
		List<String> sideLegLiftSquat = new ArrayList<String>();
		sideLegLiftSquat.add("How to:"
				+ System.getProperty("line.separator") + "1. Stand with your feet shoulder-width distance apart, feet parallel." 
				+ System.getProperty("line.separator") + "2. Bend your knees, lowering your hips deeply so your thighs are parallel with the floor,"
				+ " keeping weight back in your heels." + System.getProperty("line.separator") + "3. Then rise back up, straightening the legs completely,"
				+ " and lifting the left leg out to the side, squeezing the outer glute." + System.getProperty("line.separator") + "4. As you step the"
				+ " foot back into shoulder-width distance position, squat down again." + System.getProperty("line.separator") + "5. Stand up and do"	
				+ " a side leg lift on the right side." + System.getProperty("line.separator") + "6. Lower the leg back to the starting position.");
		
		List<String> squatJacks = new ArrayList<String>();
		squatJacks.add("How to:"
				+ System.getProperty("line.separator") + "Jump "
				+ "from ski squat position your feet out in "
				+ "sumo squat position and immediately back in again.");
		
		List<String> wallSquat = new ArrayList<String>();
		wallSquat.add("Great exercise for working front of thighs"
				+ System.getProperty("line.separator") + System.getProperty("line.separator") + "How to:" + System.getProperty("line.separator") 
				+ "Lower your body into a squat position until your thighs are parallel to the floor, while you stand with your head and back against a wall,"
				+ " keeping your arms at your side. Hold.");
		
		// Pairing is by index, so these numbers must follow the order of the add calls above:
		// index 0 is "3 pulses Jump squat" and gets pulse3JumpSquat, and index 8 is "Wall Squat".
		// Moving a title without updating these lines pairs it with the wrong description.
		listDataChild.put(listDataHeader.get(0), pulse3JumpSquat);
		listDataChild.put(listDataHeader.get(1), holdSquat);
		listDataChild.put(listDataHeader.get(2), jumpingSquat);
		listDataChild.put(listDataHeader.get(3), lineHops);
		listDataChild.put(listDataHeader.get(4), squat);
		listDataChild.put(listDataHeader.get(5), squatJacks);
		listDataChild.put(listDataHeader.get(6), sideLegLiftSquat);
		listDataChild.put(listDataHeader.get(7), sumoSquat);
		listDataChild.put(listDataHeader.get(8), wallSquat);
	}

}
