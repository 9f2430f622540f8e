/*
 * Dialog click listener holding a ConfigActivity; its click takes no action, so pressing the
 * button only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

import com.miraria.android.painting.note.ConfigActivity;

public class MarketErrorOkListener implements DialogInterface.OnClickListener {
    final ConfigActivity activity;

    public MarketErrorOkListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {}
}
