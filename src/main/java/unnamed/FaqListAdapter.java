/*
 * Takes the question order from groupTitles and the answers from childItems, looked up by question
 * text. Group and child views are inflated once and reused, and only their text is set again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable FAQ list: each question is a group, its answer lines are the children.
 */
public class FaqListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<String> groupTitles;
    /**
     * Keyed by the exact question strings in groupTitles; a title with no entry shows no answers.
     */
    public final HashMap<String, List<String>> childItems;

    public FaqListAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childItems) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing entry counts as zero children, so the group expands to nothing.
        List<String> children = childItems.get(groupTitles.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group has answers, as getChildrenCount reports, and that the position is
        // within them.
        return childItems.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false. An id names a slot, not
        // a question, so it changes if the lists are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is a recycled row from the list. Inflating only when it is null avoids a new
        // view per scroll step, and the title is always set again because a reused row holds an
        // older one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.faq_list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.faq_group_title)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.faq_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.faq_child_text)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows accept taps and selection.
        return true;
    }
}
