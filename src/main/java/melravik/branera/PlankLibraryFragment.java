/*
 * Builds the ten plank variations shown in an expandable list. onCreateView inflates
 * fragment_library_plank, fills the header list and the name-to-description map through
 * prepareListData, then wraps both in LibraryExpListAdapter. That order must hold because the
 * adapter is given the two fields, which are null before the first fill. Descriptions are tied to
 * names only by header index, and all of them are rebuilt from literals whenever the view is
 * recreated.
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

/**
 * Fragment listing plank exercises with their descriptions.
 */

public class PlankLibraryFragment extends Fragment {

    /**
     * Re-found in each newly inflated view; it holds no state of its own between views.
     */
    ExpandableListView expListView;
    /**
     * Created only after prepareListData, over the two collections below.
     */
    LibraryExpListAdapter listAdapter;
    /**
     * One entry per header string, each holding a single description; a key that does not match a
     * header exactly is never looked up.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Group order on screen; index i is the key for the i-th put at the end of prepareListData.
     */
    List<String> listDataHeader;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the host adds the returned view; container only supplies
        // layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_library_plank, container,false);
        expListView = (ExpandableListView) rootView.findViewById(R.id.libraryExpendableList);
        // Must run before the adapter is constructed, since both fields are null until it has run
        // once.
        prepareListData();
        // getActivity is available as the context because the fragment is attached while
        // onCreateView runs.
        listAdapter = new LibraryExpListAdapter(getActivity(), listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);

        return rootView;
    }


    /**
     * Replaces both collections on every call rather than appending, so recreating the view never
     * duplicates groups. Headers are added first, descriptions are built next, and the index-based
     * puts come last, after every list exists.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Elbow plank");
        listDataHeader.add("Hand plank");
        listDataHeader.add("Hand plank with in-and-out jumps");
        listDataHeader.add("Plank leg raises alternating");
        listDataHeader.add("Plank with arm and leg raises");
        listDataHeader.add("Plank with arm extension");
        listDataHeader.add("Side Elbow Plank");
        listDataHeader.add("Side Elbow Plank with hip dips");
        listDataHeader.add("Side Hand Plank");
        listDataHeader.add("Spiderman Plank");

        // handPlank is declared before elbowPlank even though "Elbow plank" is header 0; the puts,
        // not declaration order, decide the pairing. Each list holds one string, giving each plank
        // one child entry.
        List<String> handPlank = new ArrayList<String>();
        // The doubled separator leaves an empty line between the introduction and "How to:";
        // elbowPlank is built the same way.
        handPlank.add("Plank is a simple and effective exercise for a strong, tight core. The basic hand plank is an isometric movement, meaning you'll hold in a static position for a predetermined amount of time. It is important to get the form right to avoid injury and get the most benefit. Once you master the basic hand plank, you can move to more challanging variations."
        +System.getProperty("line.separator")+System.getProperty("line.separator")+"How to:"
        +System.getProperty("line.separator")+"Start to get in a pushup position, resting your weight on your hands. Keep your hands in line with your shoulders, and your toes planted firm. "
        +System.getProperty("line.separator")+"Remember, the most important element of a good plank is a neutral spine - your body should form a straight line from your shoulders to your ankles. "
        +System.getProperty("line.separator")+"To protect your back, contract your abs as if you were about to be punched in the gut.");

        List<String> elbowPlank = new ArrayList<String>();
        elbowPlank.add("Plank is a simple and effective exercise for a strong, tight core. The basic elbow plank is an isometric movement, meaning you'll hold in a static position for a predetermined amount of time. It is important to get the form right to avoid injury and get the most benefit. Once you master the basic elbow plank, you can move to more challanging variations."
                +System.getProperty("line.separator")+System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"It is similar to the hand plank but you need to bend your elbows and rest your weight on your forearms instead of on your hands. If the straight leg version is too hard, you can do a kneeling variation until you have built up the core strength to do the straight leg version");

        List<String> handInOutPlank = new ArrayList<String>();
        handInOutPlank.add("How to:"
        +System.getProperty("line.separator")+"Starting in hand plank position, jump your feet out to the sides as if you were performing a jumping jack and then quickly return your feet to the starting position.  "
        +System.getProperty("line.separator")+"Important: make sure that your upper body doesn't rotate ");

        List<String> plankArmExtension = new ArrayList<String>();
        plankArmExtension.add("How to:"
        +System.getProperty("line.separator")+"1. Start in elbow plank position. "
        +System.getProperty("line.separator")+"2. Raise and straighten your right arm, and hold it so that it's parallel to the rest of your body. "
        +System.getProperty("line.separator")+"3. Lower to the starting position, then raise your other arm and repeat.");

        List<String> plankLegRaise = new ArrayList<String>();
        plankLegRaise.add("How to:"
        +System.getProperty("line.separator")+"Add alternating leg lifts to your hand plank to make it more challenging. "
        +System.getProperty("line.separator")+"Important - keep hips and lower back stable!");

        List<String> plankArmLegRaise = new ArrayList<String>();
        plankArmLegRaise.add("How to:"
        +System.getProperty("line.separator")+"Lift the left leg while raising and straightening the right arm. Lower and then raise the oposite leg and arm. "
        +System.getProperty("line.separator")+"This is a great variation to work the stabilization muscles.");

        List<String> sideHandPlank = new ArrayList<String>();
        sideHandPlank.add("How to:"
                +System.getProperty("line.separator")+"1. Lie on side on mat, placing your hand on the mat under your shoulder and perpendicular to your body. Your upper leg should be placed directly on top of the lower one with straighten knees and hips."
                +System.getProperty("line.separator")+"2. Raise your body upward by straightening your waist. Hold the position!"
                +System.getProperty("line.separator")+"This is a great variation if you want to work your obliques.");

        List<String> sideElbowPlank = new ArrayList<String>();
        sideElbowPlank.add("How to:"
        +System.getProperty("line.separator")+"1. Lie on side on mat, placing your forearm on the mat under your shoulder and perpendicular to your body. Your upper leg should be placed directly on top of the lower one with straighten knees and hips."
        +System.getProperty("line.separator")+"2. Raise your body upward by straightening your waist. Hold the position!");

        List<String> spidermanPlank = new ArrayList<String>();
        spidermanPlank.add("How to:"
        +System.getProperty("line.separator")+"1. Start in a hand plank position with your forearms on the ground and your body perfectly straight. "
        +System.getProperty("line.separator")+"2. Bring your right knee forward towards your right elbow, then return to the plank position. "
        +System.getProperty("line.separator")+"3. Repeat by bringing your left knee toward your left elbow. Alternate sides.");

        List<String> elbowSideDipsPlank = new ArrayList<String>();
        elbowSideDipsPlank.add("How to:"
        +System.getProperty("line.separator")+"Hold each side, slowly dipping hips toward to ground (never touching) and raising them back up toward the ceiling");

        // Index 0 is "Elbow plank", so elbowPlank lands under that key. Adding a header anywhere
        // but the end shifts every later index, and equal header strings would collapse into one
        // key, with the later put winning.
        listDataChild.put(listDataHeader.get(0), elbowPlank); // Header, Child data
        listDataChild.put(listDataHeader.get(1), handPlank); // Header, Child data
        listDataChild.put(listDataHeader.get(2), handInOutPlank);
        listDataChild.put(listDataHeader.get(3), plankLegRaise);
        listDataChild.put(listDataHeader.get(4), plankArmLegRaise);
        listDataChild.put(listDataHeader.get(5), plankArmExtension);
        listDataChild.put(listDataHeader.get(6), sideElbowPlank);
        listDataChild.put(listDataHeader.get(7), elbowSideDipsPlank);
        listDataChild.put(listDataHeader.get(8), sideHandPlank);
        // Index 9 is the last of the ten headers; a put with a higher index would throw
        // IndexOutOfBoundsException from get.
        listDataChild.put(listDataHeader.get(9), spidermanPlank);
    }
}
