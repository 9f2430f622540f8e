/*
 * Start screen with two buttons. The painting button opens ActivityPainter directly, and the note
 * button opens a chooser over FileHelper's note intent. Pressing back ends the whole process.
 */
package com.miraria.android.painting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.miraria.android.painting.core.BaseActivity;

import unnamed.FileHelper;
import unnamed.LogUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private Button paintingButton;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindViews();
        setListeners();
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// super.onBackPressed runs first, then System.exit(0) ends the process, not only this
    	// activity.
    	exitApp();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.bt_painting:
            openPainter();
            break;
            
        case R.id.bt_note:
        	openNotes();
        	break;
        }
    }

    private void bindViews() {
        paintingButton = (Button) findViewById(R.id.bt_painting);
    }

    private void setListeners() {
        paintingButton.setOnClickListener(this);
        View noteButton = findViewById(R.id.bt_note);
        noteButton.setOnClickListener(this);
    }

    private void openNotes() {
    	Intent chooser = Intent.createChooser(FileHelper.createNoteIntent(), getString(R.string.app_name));
    	try {
    		// The activity is started for a result with request code 111. When no app can handle
    		// the chooser, the exception is swallowed and the screen stays as it is.
    		startActivityForResult(chooser, 111);
    	} catch(ActivityNotFoundException ex) {
    		
    	}
    }
    
    private void openPainter() {
    	// Logs this call's class, method and line, read from a fresh stack trace, under the "NOTE"
    	// tag.
    	Log.v("NOTE", new Exception().getStackTrace()[0].getClassName() + " " + new Exception().getStackTrace()[0].getMethodName() + " " + new Exception().getStackTrace()[0].getLineNumber());
    	LogUtil.logVerbose("dopPainting");
        Intent paintIntent = new Intent(this, ActivityPainter.class);
        startActivity(paintIntent);
    }
    
    protected void exitApp() {
		System.exit(0);
	}

}
