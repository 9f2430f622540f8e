/*
 * Acts as the login entry point. If a user number is already stored, it goes straight to
 * NoteActivity and finishes. Otherwise it shows a LoginFragment and handles that fragment's
 * LoginListener callbacks. A login click checks connectivity and then shows either a network-error
 * dialog or a progress fragment. When the login finishes, the progress is removed, and on success
 * the logged-in flag that ConfigActivity reads is set before NoteActivity opens. Fragment tags
 * keep at most one progress view and one dialog at a time.
 */
package com.miraria.android.painting.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.miraria.android.painting.R;

import unnamed.AppSettingStore;
import unnamed.LoginFragment;
import unnamed.LoginListener;
import unnamed.NetworkErrorDialogFragment;
import unnamed.ProgressFragment;

public class LoginActivity extends SherlockFragmentActivity implements LoginListener{

	private static final String PROGRESS_TAG = "progress";
	private static final String DIALOG_TAG = "dialog";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Any stored user number other than NO_VALUE skips the login screen.
		if(AppSettingStore.getInstance(LoginActivity.this).getUNo() != AppSettingStore.NO_VALUE){
			Intent intent = new Intent(this, NoteActivity.class);
			startActivityForResult(intent, 0);
			finish();
		}else{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.login_layout);
	
			// The fragment is added only on first creation; after recreation the fragment manager
			// restores the existing one, which avoids a duplicate.
			if(savedInstanceState == null){
				Fragment fragment =  LoginFragment.newInstance(true);
				getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutContainer, fragment).commit();
			}
		}
		
	}
	
	private boolean isNetworkConnected(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		
		// Counts a connection that is still being set up, and returns false when there is no
		// active network.
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
	
	/**
	 * DialogFragment.show commits the transaction, so the lint warning about an uncommitted
	 * transaction does not apply. Removing the previous dialog in the same transaction keeps one
	 * dialog under DIALOG_TAG.
	 */
	@SuppressLint("CommitTransaction")
	private void showDialog(DialogFragment fragment) {
		DialogFragment prev = (DialogFragment) getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
		FragmentTransaction trn = getSupportFragmentManager().beginTransaction();
		if(prev != null)
			trn.remove(prev);
				
		fragment.show(trn, DIALOG_TAG);
	}

	/**
	* Shows the progress if a network is available, otherwise a network error dialog.
	*/
	@Override
	public boolean onLoginClicked() {
		// Returns false when offline, and true once the progress is shown.
		if(!isNetworkConnected()){
			showDialog(new NetworkErrorDialogFragment());
			return false;
		}else{
			showProgress();
		}
		
		return true;				
	}

	
	@Override
	public void onLoginFinished(boolean result) {
		// Progress is removed for both outcomes; on failure the login screen stays.
		hideProgress();
		if(result){
			Intent intent = new Intent(this, NoteActivity.class);
			startActivityForResult(intent, 0);
			
			AppSettingStore.getInstance(this).setLoggedIn(true);
			
			finish();
		}
	}
	
	public void showProgress() {
		FragmentTransaction trn = super.getSupportFragmentManager().beginTransaction();

		// The tag check stops repeated clicks from stacking a second progress fragment.
		// commitAllowingStateLoss lets the commit run after the state has been saved, at the cost
		// of losing this change on restore.
		if(super.getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG) == null){
			ProgressFragment fragment = new ProgressFragment();
			trn.add(R.id.frameLayoutContainer, fragment, PROGRESS_TAG);
			trn.commitAllowingStateLoss();
		}
		
	}

	public void hideProgress() {
		FragmentTransaction trn = super.getSupportFragmentManager().beginTransaction();
		Fragment progress = super.getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG);
		// When no progress fragment exists, nothing is removed and nothing is committed.
		if(progress != null)
			trn.remove(progress).commitAllowingStateLoss();
	}
		
}
