/*
 * Lists AdverList rows with the platform's one-line item layout, replacing the default toString
 * text with the row's ID and NAME separated by two spaces.
 */
package s.dtech.az.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import s.dtech.az.model.AdverList;

/**
 * Shows each stored AdverList row as its id and text. The selection (TEMP_CA) marks no row yet.
 */
public class MainAdvertiseAdapter extends ArrayAdapter<AdverList> {
    public MainAdvertiseAdapter(Context context, List<AdverList> rows, String selected) {
        super(context, android.R.layout.simple_list_item_1, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses simple_list_item_1, whose root is a TextView, so this
        // cast holds and only the text is changed.
        TextView view = (TextView) super.getView(position, convertView, parent);
        AdverList row = getItem(position);
        view.setText(row.getID() + "  " + row.getNAME());
        return view;
    }
}
