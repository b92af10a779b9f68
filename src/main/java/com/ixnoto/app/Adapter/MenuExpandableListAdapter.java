/*
 * Feeds an expandable menu in which the groups are header strings, each with an icon at the same
 * index in listIcon. Children are string lists looked up in the map by header text.
 * getChildrenCount returns 0 when any piece is missing, but getChild, getGroupView and
 * getGroupCount assume their lookups succeed. Group rows show an expand arrow only when the header
 * maps to a non-null child list. Rows are inflated from list_group and list_item only when no
 * recycled view is supplied.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;

import java.util.HashMap;
import java.util.List;

public class MenuExpandableListAdapter extends BaseExpandableListAdapter {
    private Context _context;
    /**
     * Group order and count come from this list; child lists and icons are matched to it by header
     * text and by index.
     */
    private List<String> _listDataHeader; // header titles

    /**
     * Must hold a drawable resource id at every header index, or getGroupView throws for that
     * group.
     */
    private List<Integer> listIcon;
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    public MenuExpandableListAdapter(Context context, List<String> listDataHeader, List<Integer> listIcon, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this.listIcon = listIcon;
        this._listDataChild = listChildData;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the lists change.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Maps the group index to its header text, then indexes that header's child list. Callers
        // should only request positions that getChildrenCount allows.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row is reused as is and only relabelled; a new one is inflated only when none
        // is supplied.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return convertView;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // Each check returns 0 for a missing piece, so a header absent from the map or mapped to
        // null appears as a group with no children instead of throwing. For example, a header
        // "Home" with no map entry reports 0 children.
        if (_listDataHeader == null) {
            return 0;
        }
        if (groupPosition < 0 || groupPosition >= _listDataHeader.size()) {
            return 0;
        }
        if (_listDataHeader.get(groupPosition) == null) {
            return 0;
        }
        if (_listDataChild == null) {
            return 0;
        }
        if (!_listDataChild.containsKey(_listDataHeader.get(groupPosition))) {
            return 0;
        }
        if (_listDataChild.get(_listDataHeader.get(groupPosition)) == null) {
            return 0;
        }

        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }
    @Override
    public int getGroupCount() {
        // The number of groups is the header count, so listIcon must be at least this long.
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
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView menuIcon = (ImageView) convertView
                .findViewById(R.id.menu_icon);

        menuIcon.setImageResource(listIcon.get(groupPosition));

        ImageView expandMenu = (ImageView) convertView.findViewById(R.id.menu_expand_arrow);

        // get returns null both for a missing key and for a null value, and either case hides the
        // arrow; an empty list still shows it. Both branches set visibility because a recycled row
        // may carry the other state.
        if (_listDataChild.get(_listDataHeader.get(groupPosition)) == null) {
            expandMenu.setVisibility(View.GONE);

        } else {
            expandMenu.setVisibility(View.VISIBLE);

        }
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child click listeners receive taps on all child rows.
        return true;
    }
}
