/*
 * Shows a fixed catalogue of sixteen bodyweight exercises as an expandable list, where each group
 * header is an exercise name and its single child is that exercise's how-to text. When the view is
 * created, onCreateView inflates the layout, calls prepareListData to build the header list and
 * the name-to-text map, and only then passes both to LibraryExpListAdapter, so the order of those
 * calls matters. The two collections are linked only through the header strings: each description
 * is stored under listDataHeader.get(i), so the header list decides group order while the map is
 * looked up by name. Nothing survives recreation of the view; every collection is rebuilt from
 * literals each time.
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

public class OthersLibraryFragment extends Fragment {

    /**
     * Looked up in the freshly inflated layout and reassigned on every onCreateView, so it always
     * refers to the current view's list.
     */
    ExpandableListView expListView;
    /**
     * Built over listDataHeader and listDataChild, and created only after prepareListData has
     * filled both.
     */
    LibraryExpListAdapter listAdapter;
    /**
     * Maps each header string to a one-element list holding that exercise's description; keys must
     * equal entries of listDataHeader exactly, and as a HashMap it imposes no order of its own.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Display order of the groups; the string at index i is the key used by the i-th put at the
     * end of prepareListData.
     */
    List<String> listDataHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment's host adds the returned view itself;
        // container only supplies layout parameters, and attaching here too would give the view a
        // second parent.
        View rootView = inflater.inflate(R.layout.fragment_library_others, container,false);
        // The cast assumes libraryExpendableList in this layout is an ExpandableListView; any
        // other view type throws ClassCastException, and a missing id leaves null, which fails at
        // setAdapter.
        expListView = (ExpandableListView) rootView.findViewById(R.id.libraryExpendableList);
        // Must come before the adapter is built: on the first call both collection fields are
        // still null, so swapping these two lines would hand null data to the adapter.
        prepareListData();
        // getActivity supplies the adapter's context; the fragment is attached to its activity
        // while onCreateView runs, so it is available here.
        listAdapter = new LibraryExpListAdapter(getActivity(), listDataHeader, listDataChild);
        // Until the adapter is set, the list has no groups or children to draw.
        expListView.setAdapter(listAdapter);
        return rootView;
    }

    /**
     * Builds both collections from scratch, so a second call yields the same sixteen groups rather
     * than duplicates. Headers are added first in display order, then each description is built as
     * one string in its own list, and finally each list is paired with its header by index.
     */
    private void prepareListData() {
        // New instances on each call drop whatever the previous view's collections held, instead
        // of appending to them.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Alternating Lunges");
        listDataHeader.add("Bridge");
        listDataHeader.add("Butt Kickers");
        listDataHeader.add("Double Butt Kickers");
        listDataHeader.add("Foot fires");
        listDataHeader.add("High knees");
        listDataHeader.add("Jumping Jacks");
        listDataHeader.add("Jumping Lunges");
        listDataHeader.add("Jump Rope");
        listDataHeader.add("Lunge hold");
        listDataHeader.add("Mountain Climbers");
        listDataHeader.add("Push-up");
        listDataHeader.add("Russian Twist");
        listDataHeader.add("Side Lunges");
        listDataHeader.add("Superman");
        listDataHeader.add("Triceps Dips");

        // Each description list holds exactly one string, so every group has one child entry.
        // Lines are joined with System.getProperty("line.separator"), the platform's line
        // separator, which splits the text into separate lines such as the "How to:" heading and
        // each numbered step.
        List<String> bridge = new ArrayList<String>();
        bridge.add("Bridge is a great exercise to strengthen the gluteus (butt) muscles and hamstrings. It is also a good core stability and strengthening exercise, targeting the abdominal muscles, and the muscles of lower back and hip."
                +System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Lie down on your back, keeping your knees bent and hip distance apart. Walk your heels back as close to your buttocks as possible. "
                +System.getProperty("line.separator")+"2. While squeezing your core, press your feet into the floor and raise your hips to the ceiling to create a straight line from your knees to shoulders. "
                +System.getProperty("line.separator")+"3. Hold the pose for one full breath and release back to the starting position."
                +System.getProperty("line.separator")+"Important: Keep your shoulders on the floor to protect your neck.");

        List<String> buttKicker = new ArrayList<String>();
        buttKicker.add("This exercise is excellent for working your hamstrings and butt muscles."
        +System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Stand tall on the balls of your feet. "
                +System.getProperty("line.separator")+"2. Bend your knee, rapidly kick your heel up to your butts. "
                +System.getProperty("line.separator")+"3. Alternating legs, go as fast as you can.");

        List<String> doubleButtKicker = new ArrayList<String>();
        doubleButtKicker.add("This is the advanced version of butt kickers. "
                +System.getProperty("line.separator")+"If you feel uncomfortable or your legs get tired, switched to single leg butt kickers."
                +System.getProperty("line.separator")+"How to: "
                +System.getProperty("line.separator")+"1. Stand tall on the balls of your feet."
                +System.getProperty("line.separator")+"2. Jump high, bend your knees, and rapidly kick yourheels up to your butts."
                +System.getProperty("line.separator")+"3. Land softly and repeat.");

        List<String> footFires = new ArrayList<String>();
        footFires.add("Foot fires (also called Quick feet) is a great exercise for improving speed, agility and quickness."
                +System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Start in squat position."
                +System.getProperty("line.separator")+"2. Move your feet as fast as you can, while trying to stay low and move your upper body as little as possible.");

        List<String> highKnees = new ArrayList<String>();
        highKnees.add("How to:"
                +System.getProperty("line.separator")+"1. Stand tall with your feet shoulder-width apart."
                +System.getProperty("line.separator")+"2. Without changing your posture, raise your left knee as high as you can and immediately return to starting position. "
                +System.getProperty("line.separator")+"3. Repeat with your right leg. Continue alternating your legs, as fast as you can."
                +System.getProperty("line.separator")+"Important: Keep your back straight and head up, aiming for large controlled movements");

        List<String> jumpingJack = new ArrayList<String>();
        jumpingJack.add("How to:"
                +System.getProperty("line.separator")+"1. Stand tall with feet together and arms at your side."
                +System.getProperty("line.separator")+"2. Slightly bend your knees and jump to a position with the legs spread wide and the hands touching overhead. "
                +System.getProperty("line.separator")+"3. Return to the starting position with the feet together and the arms at the sides.");

        List<String> jumpRope = new ArrayList<String>();
        jumpRope.add("How to:"
                +System.getProperty("line.separator")+"Always jump and land on the balls of your feet. If you don't have rope, you can move an imaginary rope with your wrists in a circular motion, avoiding jumping too high."
                +System.getProperty("line.separator")+"Important: Stay vertical and try not to lean forward or backward.");

        List<String> mountClimbers = new ArrayList<String>();
        mountClimbers.add("How to:"
                +System.getProperty("line.separator")+"1. Begin in a plank position on the hands and toes. Be sure that your hands are directly under your shoulders and your legs stretched out."
                +System.getProperty("line.separator")+"2. Bring the right knee in towards the chest."
                +System.getProperty("line.separator")+"3. Jump up and switch feet in the air, bringing the left foot in and the right foot back."
                +System.getProperty("line.separator")+"Run as fast as you can the knees in and out without touching your toes to the floor.");

        List<String> pushUp = new ArrayList<String>();
        pushUp.add("How to:"
                +System.getProperty("line.separator")+"1. Start from plank position."
                +System.getProperty("line.separator")+"2. Raise and lower the body using the arms, keeping the back and legs are straight and off the floor."
                +System.getProperty("line.separator")+"Beginners can start with knee push-ups, which are performed by supporting the lower body on the knees instead of the toes (this reduces the difficulty).");

        List<String> superman = new ArrayList<String>();
        superman.add("It is a great exercise for strengthening the lower back and toning the glutes."
                +System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Lie face down on the floor with arms and legs extended."
                +System.getProperty("line.separator")+"2. Use your lower back muscles to lift your arms, and legs off the floor. "
                +System.getProperty("line.separator")+"3. Hold for two seconds and lower back down into starting position."
                +System.getProperty("line.separator")+"Important: Keep your neck in a neutral position, and in line with your spine.");

        List<String> tricepDips = new ArrayList<String>();
        tricepDips.add("How to:"
                +System.getProperty("line.separator")+"1. Place a bench or stable behind your back."
                +System.getProperty("line.separator")+"2. While looking away from it, hold on to its edges with your hands shoulder-width apart. Straighten your arms, keeping a little bend in your elbows to keep tension on your triceps and off your elbow joints."
                +System.getProperty("line.separator")+"3. Slowly bend your elbows to lower your body toward the floor until your elbows are at about a 90-degree angle, while keeping your back close to the bench."
                +System.getProperty("line.separator")+"4. Using your triceps, bring your torso up again, lifting yourself back to the starting position.");

        // The lists are declared in a different order from the headers; this one belongs to index
        // 0. Only the put calls at the end decide the pairing, so declaration order has no effect
        // on what is shown.
        List<String> alternatingLunges = new ArrayList<String>();
        // The separator appears twice before "How to:", leaving an empty line between the
        // introduction and the steps; jumpingLunges below is built the same way.
        alternatingLunges.add("Lunges are a good exercise for strengthening, sculpting and building several muscles/muscle groups, including the thighs, the buttocks as well as the hamstrings. A long lunge emphasizes the use of the buttocks whereas a short lunge emphasizes the thighs. A lunge can be performed using bodyweight alone. If you want to increase the difficulty, you can use either dumbbells held in each hand, or a barbell held atop the neck and shoulders."
                +System.getProperty("line.separator")+System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Stand up straight, with your feet hip-width apart."
                +System.getProperty("line.separator")+"2. Flex your abdominal muscles inward and upward"
                +System.getProperty("line.separator")+"3. Step forward with your right foot approximately 2 or 3 feet. The taller you are, the further you will need to step forward. "
                +System.getProperty("line.separator")+"4. Lift your left foot up slightly, so that the toe is in contact with the floor, but your heel is not."
                +System.getProperty("line.separator")+"5. Bend both of your knees at the same time. The aim is to make both of your knees stop at a 90 degree angle. Make sure your right knee does not go over your toe line."
                +System.getProperty("line.separator")+"6. Pause in this position for 1 sec and then push off of your right heel to rise."
                +System.getProperty("line.separator")+"7. Return your right leg to its starting position."
                +System.getProperty("line.separator")+"8. Repeat with the left leg. "
                +System.getProperty("line.separator")+"Important: Keep your back straight and abdominals engaged throughout entire movement. ");

        List<String> jumpingLunges = new ArrayList<String>();
        jumpingLunges.add("This is the advanced plyometric version of lunges."
                +System.getProperty("line.separator")+System.getProperty("line.separator")+"How to:"
                +System.getProperty("line.separator")+"1. Begin with normal lunge, with front leg at a 90 degree angle and back leg behind you."
                +System.getProperty("line.separator")+"2. Jump explosively, replacing your feet in the air - move back leg in front, and front leg in back."
                +System.getProperty("line.separator")+"3. Land in lunge position with opposite legs."
                +System.getProperty("line.separator")+"Important: Keep chest and torso upright and engaged throughout entire movement");

        List<String> sideLunges = new ArrayList<String>();
        sideLunges.add("How to:"
                +System.getProperty("line.separator")+"1. Stand up straight with your feet hip-width apart."
                +System.getProperty("line.separator")+"2. Lunge out to your right with your right leg. 3. Flex your right knee and hip to lower your body. Your right knee and hip should be at a 90-degree angle. Your left leg should be at a slight angle."
                +System.getProperty("line.separator")+"4. Return to starting position and repeat on your left side with your left leg."
                +System.getProperty("line.separator")+"Important:  Keep your back straight and abdominals engaged throughout entire movement. Your lead knee should travel in the same direction that your toes are pointed, while both knees should never go past your toes.");

        List<String> lungeHold = new ArrayList<String>();
        lungeHold.add("How to:"
                +System.getProperty("line.separator")+"1. Take a large step forward and ease down into the deepest lunge position you can hold. Ideally, your knees will form two 90-degree angles."
                +System.getProperty("line.separator")+"2. Hold this position while keeping the core engaged and the pelvis upright.");

        // Unlike the others, this text starts directly with step 1 and has no "How to:" heading
        // line.
        List<String> russianTwist = new ArrayList<String>();
        russianTwist.add("1. Sit on the floor with straight back (your torso should be at about 45 degrees to the floor) and knees bent like in a \"sit-up\" position (keep your feet slightly above the ground  for the advanced version)."
                +System.getProperty("line.separator")+"2. Keeping your arms straight in front of you, eplosively twist your torso as far as you can to the left, and then reverse the motion, twisting as far as you can to the right.");

        // Pairing is by position: get(0) is "Alternating Lunges", so alternatingLunges goes under
        // that key, and get(13) is "Side Lunges", which receives sideLunges. Inserting or
        // reordering a header shifts every later index and attaches descriptions to the wrong
        // names. Two equal header strings would share one key, with the later put replacing the
        // earlier one.
        listDataChild.put(listDataHeader.get(0), alternatingLunges);
        listDataChild.put(listDataHeader.get(1), bridge);
        listDataChild.put(listDataHeader.get(2), buttKicker);
        listDataChild.put(listDataHeader.get(3), doubleButtKicker);
        listDataChild.put(listDataHeader.get(4), footFires);
        listDataChild.put(listDataHeader.get(5), highKnees);
        listDataChild.put(listDataHeader.get(6), jumpingJack);
        listDataChild.put(listDataHeader.get(7), jumpingLunges);
        listDataChild.put(listDataHeader.get(8), jumpRope);
        listDataChild.put(listDataHeader.get(9), lungeHold);
        listDataChild.put(listDataHeader.get(10), mountClimbers);
        listDataChild.put(listDataHeader.get(11), pushUp);
        listDataChild.put(listDataHeader.get(12), russianTwist);
        listDataChild.put(listDataHeader.get(13),sideLunges);
        listDataChild.put(listDataHeader.get(14), superman);
        // Index 15 is the last of the sixteen headers, so every header now has exactly one map
        // entry; removing a header without removing its put would make get throw
        // IndexOutOfBoundsException.
        listDataChild.put(listDataHeader.get(15), tricepDips);
    }
}
