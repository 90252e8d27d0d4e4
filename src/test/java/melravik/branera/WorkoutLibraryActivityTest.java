/*
 * Drives the exercise library activity under Robolectric by turning its four-page ViewPager and
 * reading each page's ExpandableListView straight from its adapter. It checks the group count on
 * each page, one group's header and child text, and that each group's child image was built from a
 * nonzero drawable resource. WorkoutsActivityTest reuses the page helpers.
 */
package melravik.branera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutLibraryActivityTest {

    /** Turns the pager to the page and returns the page's view. */
    static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // Idling the main looper runs the work queued by setCurrentItem, so the item's view exists
        // when getView reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast ties this helper to pagers backed by PagesAdapter.
        return ((PagesAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static ExpandableListView page(ViewPager pager, int position, int listId) {
        return (ExpandableListView) page(pager, position).findViewById(listId);
    }

    @Test
    public void pagesListExercisesThatExpandToDescriptionAndImage() {
        WorkoutLibraryActivity library = Robolectric.setupActivity(WorkoutLibraryActivity.class);
        ViewPager pager = (ViewPager) library.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());

        ExpandableListView burpees = page(pager, 0, R.id.libraryExpendableList);
        ExpandableListAdapter adapter = burpees.getExpandableListAdapter();
        assertEquals(11, adapter.getGroupCount());
        // Rows are built straight from the adapter with no recycled view, so nothing has to be
        // expanded or scrolled; index 3 is the fourth group on the first page.
        View group = adapter.getGroupView(3, false, null, burpees);
        assertEquals("High jump Burpee", ((TextView) group.findViewById(R.id.libraryListHeader)).getText().toString());
        View child = adapter.getChildView(3, 0, true, null, burpees);
        assertTrue(((TextView) child.findViewById(R.id.libraryListItem)).getText().toString()
                .startsWith("Burpee is a full body exercise"));
        ImageView image = (ImageView) child.findViewById(R.id.exerciseViewItem);
        assertEquals(R.drawable.burpee, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Expected group counts for pages 0 to 3, in page order.
        int[] sizes = {11, 10, 9, 16};
        for (int position = 0; position < 4; position++) {
            ExpandableListView list = page(pager, position, R.id.libraryExpendableList);
            assertEquals(sizes[position], list.getExpandableListAdapter().getGroupCount());
            for (int g = 0; g < sizes[position]; g++) {
                // Child 0 holds the description and the image, so one child row per group is
                // enough to check its drawable.
                View row = list.getExpandableListAdapter().getChildView(g, 0, true, null, list);
                // The group's text is the failure message, so a failure names the exercise whose
                // image came from resource 0.
                assertNotEquals(list.getExpandableListAdapter().getGroup(g).toString(), 0,
                        shadowOf(((ImageView) row.findViewById(R.id.exerciseViewItem)).getDrawable()).getCreatedFromResId());
            }
        }
    }
}
