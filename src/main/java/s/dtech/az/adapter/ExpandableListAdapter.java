/*
 * Feeds a drawer's ExpandableListView from a list of group titles and a map from each group title
 * to its child titles. Every row is built fresh by row(), which reads the icon and count at the
 * row's own position. A group's icon therefore comes from iconGroup[groupPosition], and any
 * child's from iconChild[childPosition], whichever group it belongs to.
 */
package s.dtech.az.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Drawer groups and their children, each row showing an icon, a title and a count.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<String> groups;
	private final Map<String, List<String>> children;
	/**
	 * Indexed by position: iconGroup and count by group position, iconChild and countChild by
	 * child position within any group. Each must be at least as long as the groups list or the
	 * longest child list, or row() throws ArrayIndexOutOfBoundsException.
	 */
	private final int[] iconGroup, iconChild;
	private final String[] count, countChild;

	public ExpandableListAdapter(Context context, List<String> groups, Map<String, List<String>> children,
			int[] iconGroup, int[] iconChild, String[] count, String[] countChild) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		this.iconGroup = iconGroup;
		this.iconChild = iconChild;
		this.count = count;
		this.countChild = countChild;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group title must be a key of children with a list value; a group without an entry
		// makes get() return null and this call throw.
		return children.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are bare positions, so child ids repeat across groups and only the pair of group and
		// child position tells two children apart.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Groups start 16 px from the left edge and children 40 px, which sets children visibly
		// under their group.
		return row(iconGroup, count, groupPosition, (String) getGroup(groupPosition), 16);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return row(iconChild, countChild, childPosition, (String) getChild(groupPosition, childPosition), 40);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * convertView is never reused: each call builds a new row holding the icon, the title and the
	 * count, with 16 px padding on the top, right and bottom.
	 */
	private View row(int[] icons, String[] counts, int position, String title, int indent) {
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(indent, 16, 16, 16);
		ImageView icon = new ImageView(context);
		icon.setImageResource(icons[position]);
		row.addView(icon);
		TextView lblTitle = new TextView(context);
		lblTitle.setText(title);
		lblTitle.setPadding(24, 0, 0, 0);
		// Width 0 with weight 1 gives the title all the space left after the icon and count, which
		// pushes the count to the row's far end.
		row.addView(lblTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView lblCount = new TextView(context);
		lblCount.setText(counts[position]);
		row.addView(lblCount);
		return row;
	}
}
