/*
 * Handles the message VersionCheckThread sends after its request, on the looper of the thread that
 * created the handler. It shows an error dialog, posts the update prompt when the installed
 * version compares older, or else shows a toast; compareVersions is shared with MarketVersionTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.miraria.android.painting.R;
import com.miraria.android.painting.note.ConfigActivity;

class VersionHandler extends Handler {
    final VersionCheckThread owner;

    VersionHandler(VersionCheckThread owner) {
        super();
        this.owner=owner;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtil.logVerbose(owner.result);
        // An empty result means the check failed.
        if ("".equals(owner.result))
            ConfigActivity.showMarketErrorDialogFor(owner.activity);
        else if (compareVersions(owner.activity.versionName, owner.result) < 0)
            ConfigActivity.getHandler(owner.activity).post(ConfigActivity.getUpdateTask(owner.activity));
        else
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.config_newest_version_msg), Toast.LENGTH_LONG).show();
    }

    /** Compares dotted versions part by part, numbers as numbers: "1.9" is older than "1.10". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < x.length && i < y.length; i++) {
            // Parts made only of digits compare as numbers; any other pair compares as strings, so
            // "2a" sorts after "10".
            int c = x[i].matches("\\d+") && y[i].matches("\\d+") ? Long.compare(Long.parseLong(x[i]), Long.parseLong(y[i])) : x[i].compareTo(y[i]);
            if (c != 0)
                return c;
        }
        // With all shared parts equal, more parts means newer: "1.2" against "1.2.0" gives -1.
        return x.length - y.length;
    }
}
