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
        // Plain string order: "1.10" sorts before "1.9". An empty result sorts before any
        // non-empty name, so a failed check shows the newest-version toast.
        if (owner.activity.versionName.compareTo(owner.result) < 0)
            ConfigActivity.getHandler(owner.activity).post(ConfigActivity.getUpdateTask(owner.activity));
        else
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.config_newest_version_msg), Toast.LENGTH_LONG).show();
    }
}
