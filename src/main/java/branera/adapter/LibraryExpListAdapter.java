/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its list
 * of child strings. Group positions index the header list. Child calls first turn the position
 * into a header, then look that header up in the map, so every header needs a list in the map or
 * getChild and getChildrenCount throw NullPointerException. A row is inflated only when no
 * recycled view is passed in. Each child row pairs its text with the image that
 * Utility.getDrawable returns for the group's header.
 */
package branera.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import melravik.branera.R;
import melravik.branera.Utility;

/**
 * Adapter for the exercise library. Each group header is an exercise name, and its child is the
 * exercise's description shown with the image for that name.
 */
public class LibraryExpListAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get the LayoutInflater when a row has to be inflated.
     */
    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Keyed by header string, so two equal headers share one child list.
     */
    private HashMap<String, List<String>> _listDataChild;

    public LibraryExpListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two lookups, position to header and header to child list; with headers ["Squat",
        // "Bridge"], group 1 reads the list stored under "Bridge".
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

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the list attaches the returned row itself; a
            // recycled convertView skips this step and only has its text and image set again.
            convertView = infalInflater.inflate(R.layout.library_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.libraryListItem);
        txtListChild.setText(childText);

        ImageView exerciseView = (ImageView) convertView.findViewById(R.id.exerciseViewItem);
        // The image depends only on the group, so every child of one group shows the same picture.
        exerciseView.setImageResource(Utility.getDrawable((String) getGroup(groupPosition)));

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
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.library_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.libraryListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift if the header list is reordered, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
