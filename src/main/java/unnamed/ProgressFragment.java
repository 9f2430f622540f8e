/*
 * Shows a progress layout that can swallow every touch on itself. The avoidTouch flag travels in
 * the arguments set by newInstance.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miraria.android.painting.R;

public class ProgressFragment extends Fragment {
	private static final String TOUCH_KEY = "TOUCH";
	
	public static ProgressFragment newInstance(boolean avoidTouch) {
		ProgressFragment fragment = new ProgressFragment();
		Bundle args = new Bundle();
		args.putBoolean(TOUCH_KEY, avoidTouch);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.progressbar_fragment_layout, null);
		
		// Touches are blocked when there are no arguments or when avoidTouch is false; passing
		// true leaves the layout with no touch listener.
		if(null==getArguments() || !getArguments().getBoolean(TOUCH_KEY)){
			//intercept any touch
			contentView.setOnTouchListener(new ProgressTouchListener(this));
		}
		return contentView;
	}
}
