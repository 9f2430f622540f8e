/*
 * Shows and hides a progress fragment in the frameLayoutContainer view, found by a fixed tag.
 * showProgress adds one only when no fragment with that tag is found, and hideProgress does
 * nothing when none is present.
 */
package com.miraria.android.painting.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.miraria.android.painting.R;

import unnamed.ProgressFragment;

public class BaseActivity extends SherlockFragmentActivity {
	private static final String PROGRESS_TAG = "progress";

	public void showProgress() {
		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if (getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG) == null) {
			ft.add(R.id.frameLayoutContainer, new ProgressFragment(), PROGRESS_TAG);
			// commitAllowingStateLoss does not throw when the activity state is already saved, but
			// the change may then be lost when the activity is restored.
			ft.commitAllowingStateLoss();
		}
	}

	public void hideProgress() {
		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		final Fragment progressFragment = getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG);

		if (progressFragment != null) {
			ft.remove(progressFragment).commitAllowingStateLoss();
		}
	}
}
