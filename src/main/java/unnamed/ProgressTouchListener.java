/*
 * Returns true for every touch event, which marks each one as handled by the view it is set on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class ProgressTouchListener implements View.OnTouchListener {
	final ProgressFragment fragment;

	ProgressTouchListener(ProgressFragment progressFragment) {
		this.fragment = progressFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
