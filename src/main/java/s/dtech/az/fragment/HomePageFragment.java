/*
 * Builds the home page in code: a vertical column of ten buttons wrapped in a ScrollView so every
 * button can be reached on a short screen. Each click hands its slot number to the hosting
 * HomeActivity.
 */
package s.dtech.az.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import s.dtech.az.activity.HomeActivity;

/**
 * The home page: one button for each of the ten ad slots, opening slot n through
 * HomeActivity.displayView(n, -1).
 */
public class HomePageFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout buttons = new LinearLayout(getActivity());
		buttons.setOrientation(LinearLayout.VERTICAL);
		for (int n = 1; n <= 10; n++) {
			// A separate final copy is taken on each pass because the anonymous listener can only
			// capture final locals, so each button keeps its own slot from 1 to 10.
			final int slot = n;
			Button button = new Button(getActivity());
			button.setText("Ad " + n);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((HomeActivity) getActivity()).displayView(slot, -1);
				}
			});
			buttons.addView(button);
		}
		ScrollView page = new ScrollView(getActivity());
		page.addView(buttons);
		return page;
	}
}
