/*
 * Builds the settings screen from R.xml.config and adjusts it to the current state: the
 * "autologin" entry is disabled unless the app store reports a login, and the "version" entry's
 * title gets the installed version name appended. Tapping "version" starts a MarketVersionTask.
 * The static helpers taking a ConfigActivity let other classes reach this activity's Handler,
 * update Runnable and two dialogs. getAndroidId is a standalone lookup of a device identifier
 * through a content provider.
 */
package com.miraria.android.painting.note;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Window;

import com.miraria.android.painting.R;

import unnamed.AppSettingStore;
import unnamed.MarketErrorOkListener;
import unnamed.ConfigClickListener;
import unnamed.LogUtil;
import unnamed.MarketVersionTask;
import unnamed.UpdateConfirmListener;
import unnamed.UpdateDialog;
import unnamed.VersionCheckThread;

public class ConfigActivity extends PreferenceActivity {
	
	public String versionName = "";
	
	private Handler handler;
	VersionCheckThread updater;
	SharedPreferences preferences;
	ProgressDialog progressDialog = null;
	
	/** The look-up key for the Google Android ID. */
	private static final String ANDROID_ID_KEY = "android_id";
	/** The content URI for the Google Services Framework. */
	private static final Uri GSERVICES_URI = Uri.parse("content://com.google.android.gsf.gservices");
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{    
		// Window features must be requested before any content is installed, so this comes before
		// addPreferencesFromResource.
		this.requestWindowFeature( Window.FEATURE_NO_TITLE );

		super.onCreate( savedInstanceState );

		// Created on the thread running onCreate, so work posted to it through getHandler runs on
		// that thread.
		handler = new Handler();
		addPreferencesFromResource( R.xml.config );
		
		if(!AppSettingStore.getInstance(ConfigActivity.this).isLoggedIn())
			findPreference("autologin").setEnabled(false);
		
		
		PreferenceScreen versionScreen = (PreferenceScreen)findPreference("version");
		// If the package lookup throws, versionName falls back to "0", so the title below still
		// gets a suffix.
		try
		{
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch(Exception e)
		{
			versionName = "0";
		}
		
		// The existing title, a space and the version are joined, so a title T with version 1.2
		// becomes "T 1.2".
		versionScreen.setTitle(versionScreen.getTitle()+" "+versionName);

	}
	
	/** Tapping "version" looks up the published version through the Market. */
	@Override
	public boolean onPreferenceTreeClick( PreferenceScreen preferenceScreen, Preference preference )
	{
		// Every other key goes to the superclass. Returning true for "version" marks the click as
		// handled.
		if(!"version".equals(preference.getKey()))
			return super.onPreferenceTreeClick(preferenceScreen, preference);
		new MarketVersionTask(this).execute();
		return true;
	}
	
	/**
	 * Passes the key as a selection argument, reads column 1 of the first row, parses it as a
	 * decimal long and returns it in lowercase hex, so "255" gives "ff". It returns null when
	 * there is no row, fewer than two columns, or a non-numeric value. The finally block closes
	 * the cursor on every exit, including the early returns.
	 */
	public static String getAndroidId(Context context) {
	      String androidId = null;
	      String[] params = { ANDROID_ID_KEY };
	      Cursor c = context.getContentResolver().query(GSERVICES_URI, null, null, params, null);
	      try {
	          if (!c.moveToFirst() || c.getColumnCount() < 2)
	              return null;
	          // Long.toHexString treats negative values as unsigned, so "-1" gives
	          // "ffffffffffffffff".
	          androidId = Long.toHexString(Long.parseLong(c.getString(1)));
	      } catch (NumberFormatException e) {
	          return null;
	      } finally {
	          c.close();
	      }
	      return androidId;
	  }
	
	/**
	 * This and the other static accessors below take the activity as a parameter so that outside
	 * classes can reach its private members.
	 */
	public static Handler getHandler(ConfigActivity activity)
	{
		return activity.handler;
	}
	
	public static void showUpdateDialogFor( ConfigActivity activity )
	{
		activity.showUpdateDialog();
	}
	
	/**
	 * OK is wired to UpdateConfirmListener and Cancel to ConfigClickListener, and both listeners
	 * receive this activity.
	 */
	private void showUpdateDialog()
	{
		new AlertDialog.Builder( this )				       
		.setTitle(getResources().getString(R.string.update_title))
		.setMessage(getResources().getString(R.string.update_go))
		.setPositiveButton(getResources().getString(android.R.string.ok), new UpdateConfirmListener( this ))
		.setNegativeButton(getResources().getString(android.R.string.cancel), new ConfigClickListener(this))
		.show();
	}
	
	public static void showMarketErrorDialogFor( ConfigActivity activity )
	{
		activity.showMarketErrorDialog();
	}
	
	private void showMarketErrorDialog()
	{
		new AlertDialog.Builder( this )				       
		.setTitle(getResources().getString(R.string.market_error))
		.setMessage(getResources().getString(R.string.market_error_message))
		.setPositiveButton(getResources().getString(android.R.string.ok), new MarketErrorOkListener(this))
		.show();
	}
	
	/**
	 * Built once per activity instance, during field initialisation, and handed out through
	 * getUpdateTask.
	 */
	private Runnable updateTask = new UpdateDialog( this );
	
	public static Runnable getUpdateTask(ConfigActivity activity)
	{
		return activity.updateTask;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.logVerbose("Popup.onDestroy()");
	}
}
