/*
 * Shows a library of eleven burpee variations in an expandable list. Each group is a variation
 * name, and its single child is a multi-line how-to text. onCreateView inflates the layout and
 * calls prepareListData to fill the header list and the name-to-text map, then passes both to a
 * LibraryExpListAdapter set on the list. The header order controls what the user sees. The detail
 * lists are built in a different order and are joined to the headers only by index in the final
 * puts.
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

public class BurpeeLibraryFragment extends Fragment {

	/**
	 * Filled in onCreateView. prepareListData replaces the header list and the map every time the
	 * view is created.
	 */
	ExpandableListView expListView;
    LibraryExpListAdapter listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

	/**
	 * A public no-argument constructor is needed so the framework can re-create the fragment, for
	 * example after a configuration change.
	 */
	public BurpeeLibraryFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with attachToRoot false because the framework adds the returned view to the
		// container.
		View rootView = inflater.inflate(R.layout.fragment_library_burpee, container, false);
		expListView = (ExpandableListView) rootView.findViewById(R.id.libraryExpendableList);
		
		// Has to come before the adapter is built, because the adapter takes the header list and
		// map as constructor arguments.
		prepareListData();
		
		listAdapter = new LibraryExpListAdapter(this.getActivity(), listDataHeader, listDataChild);
		expListView.setAdapter(listAdapter);
		
		return rootView;
	}
	
	/**
	 * Rebuilds both collections on each call, so re-entering onCreateView never adds duplicate
	 * groups.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		
		// The titles are added in alphabetical order, and this is the order the list displays.
		// Each title's index is used below to attach its detail text.
		listDataHeader.add("180-degree-jump Burpee");
		listDataHeader.add("Burpee with knee to elbow");
		listDataHeader.add("Burpee with push-up");
		listDataHeader.add("High jump Burpee");
		listDataHeader.add("Jumping Jacks Burpee");
		listDataHeader.add("One leg Burpee");
		listDataHeader.add("Pulse squat Burpee");
		listDataHeader.add("Side Burpee");
		listDataHeader.add("Slow Burpee");
		listDataHeader.add("Tuck jump Burpee");
		listDataHeader.add("Wide Burpee");
		
		
		// Built first but tied to index 3 ("High jump Burpee"). The order in which these lists are
		// built does not matter; only the index used in each put does.
		List<String> highJumpBurpee = new ArrayList<String>();
		// Sentences are joined with the platform line separator from System.getProperty, so the
		// adapter gets one string that renders as several lines. The two separators after the
		// first sentence leave a blank line before "How to:".
		highJumpBurpee.add("Burpee is a full body exercise that helps you develop strength, explosive power, and anaerobic endurance." + 
				System.getProperty("line.separator") + System.getProperty("line.separator") + "How to:" + System.getProperty("line.separator") + "1. Start in a squat position with hands on the floor in front of you." +
				System.getProperty("line.separator") +"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator") + "3. Immediately return your feet to the squat position." +
				System.getProperty("line.separator") +"4. Jump as high as you can from the squat position before landing back with soft knees and beginning the next Burpee.");
		
		
		// Every detail list holds a single string, so each group expands to one child row.
		List<String> degree180Burpee = new ArrayList<String>();
		degree180Burpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. Immediately return your feet to the squat position."+
				System.getProperty("line.separator")+"4. Jump up and rotate 180 degrees in the air. Land in a squat position, facing the opposite direction, do another burpee in the same manner.");
		
		List<String> slowBurpee = new ArrayList<String>();
		slowBurpee.add("This is the slowdown version of the burpee for beginners"+
				System.getProperty("line.separator")+"How to:"+ System.getProperty("line.separator")+"1. Starting from squat position step back into plank"+
				System.getProperty("line.separator")+"2. Step forward into squat."+
				System.getProperty("line.separator")+"3. At the end stand up before going back into the initial squat position.");
		
		List<String> kneeToElbowBurpee = new ArrayList<String>();
		kneeToElbowBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. After reaching the hand plank position, with wrists under shoulders, bring right knee to outside of right arm and then extend leg behind you, switch sides."+
				System.getProperty("line.separator")+"4. Jump back into the squat position " + System.getProperty("line.separator")
				+"5. Jump as high as you can from the squat position before landing back with soft knees and beginning the next Burpee.");
		
		List<String> pushupBurpee = new ArrayList<String>();
		pushupBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. Perform one push-up after reaching the plank position" + System.getProperty("line.separator")+"4. Jump back into the squat position " + System.getProperty("line.separator")
				+"5. Jump as high as you can from the squat position before landing back with soft knees and beginning the next Burpee.");
		
		List<String> jumpJackBurpee = new ArrayList<String>();
		jumpJackBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. Jump back into the squat position " + System.getProperty("line.separator")
				+"4. Perform 3 Jumping Jacks before beginning the next Burpee.");
		
		List<String> sideBurpee = new ArrayList<String>();
		sideBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Instead of juming  back your legs straight behind you in plank position, throw the legs back on a 45 degree angle to your rigth side." + System.getProperty("line.separator")
				+"3. Jump back into the squat position " + System.getProperty("line.separator")
				+"4. Jump up and repeat on opostie side.");
		
		List<String> tuckJumpBurpee = new ArrayList<String>();
		tuckJumpBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. Jump back into the squat position " + System.getProperty("line.separator")
				+"4. Jump as high as you can, pulling the knees to your chest (tucks) at the pick of the jump.");
		
		List<String> pulseSquatBurpee = new ArrayList<String>();
		pulseSquatBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Start in a squat position with hands on the floor in front of you."+
				System.getProperty("line.separator")+"2. Kick your feet back to a plank position, keeping your core tight."+
				System.getProperty("line.separator")+"3. Jump back into the squat position and pulse 3 times before you begin with the next burpee");
		
		List<String> wideBurpee = new ArrayList<String>();
		// Unlike the other entries, this one gives no numbered steps. Its text points the reader
		// to the high jump variant instead.
		wideBurpee.add("How to:"+ System.getProperty("line.separator")+"Similar to the basic high jump burpee, just keep your legs wide open in both squat and plank position.");
		
		List<String> oneLegBurpee = new ArrayList<String>();
		oneLegBurpee.add("How to:"+ System.getProperty("line.separator")+"1. Stand on one leg, bend at the waist and put hands on ground so they are aligned with shoulders. "+
				System.getProperty("line.separator")+"2. Jump back with the standing leg to plank position. "+
				System.getProperty("line.separator")+"3. Jump forward with the one leg that was extended, and do an one-leg jump. "+
				System.getProperty("line.separator")+"4. Repeat on opposite side.");
		
		
		// Each index must match the header order above. Index 0 is "180-degree-jump Burpee", so it
		// gets degree180Burpee, and index 3 is "High jump Burpee", so it gets highJumpBurpee.
		// Inserting a header shifts every later index, and the wrong text would be attached unless
		// these puts are updated too.
		listDataChild.put(listDataHeader.get(0), degree180Burpee); 
		listDataChild.put(listDataHeader.get(1), kneeToElbowBurpee); 
		listDataChild.put(listDataHeader.get(2), pushupBurpee); 
		listDataChild.put(listDataHeader.get(3), highJumpBurpee); 
		listDataChild.put(listDataHeader.get(4), jumpJackBurpee); 
		listDataChild.put(listDataHeader.get(5), oneLegBurpee); 
		listDataChild.put(listDataHeader.get(6), pulseSquatBurpee);  
		listDataChild.put(listDataHeader.get(7), sideBurpee);  
		listDataChild.put(listDataHeader.get(8), slowBurpee);  
		listDataChild.put(listDataHeader.get(9), tuckJumpBurpee);  
		// The last header is index 10, so the eleven headers and eleven puts line up one-to-one. A
		// header without a put would have no map entry for the adapter to look up.
		listDataChild.put(listDataHeader.get(10), wideBurpee);  

	}
	
}
