/*
 * Checks the store for a newer release of the running app off the UI thread, then reacts on the UI
 * thread. doInBackground runs fetchVersion, which logs in, sets the device id and queries by
 * package name. During flush, MarketCallback may write into the shared version field, and
 * fetchVersion returns whatever that field then holds. onPostExecute passes the string to
 * onVersionResult, which shows an error dialog, an update dialog or a toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.gc.android.market.api.LoginException;
import com.gc.android.market.api.MarketSession;
import com.gc.android.market.api.model.Market;
import com.miraria.android.painting.R;
import com.miraria.android.painting.note.ConfigActivity;

public class MarketVersionTask extends AsyncTask {
    String version;
    final ConfigActivity activity;

    @Override
    protected Object doInBackground(Object... params) {
        return fetchVersion();
    }

    @Override
    protected void onPostExecute(Object result) {
        onVersionResult((String)result);
    }

    public MarketVersionTask(ConfigActivity activity) {
        super();
        this.activity=activity;
    }

    /**
     * "error" means login failed; null means no app entry set a version. Versions are compared part
     * by part.
     */
    protected void onVersionResult(String s) {
        super.onPostExecute(s);
        LogUtil.logVerbose("result version:"+s);
        // Example: versionName "1.9" and result "1.10" compare below zero, so the update dialog
        // shows; an equal or lower result shows the toast.
        if ("error".equals(s))
            ConfigActivity.showMarketErrorDialogFor(activity);
        else if (s!=null&&VersionHandler.compareVersions(activity.versionName, s)<0)
            ConfigActivity.showUpdateDialogFor(activity);
        else
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.newversion), Toast.LENGTH_LONG).show();
    }

    protected String fetchVersion(Void... params) {
        try{
            String query="pname:"+activity.getPackageName();
            MarketSession session = new MarketSession();
            session.login("market.account@mail.example", "MARKET_PASSWORD_PLACEHOLDER");
            String androidId = ConfigActivity.getAndroidId(activity);
            session.getContext().setAndroidId(androidId);

            // Up to ten entries are requested, but MarketCallback keeps only the first one's
            // version.
            Market.AppsRequest appsRequest = Market.AppsRequest.newBuilder()
                    .setQuery(query)
                    .setStartIndex(0).setEntriesCount(10)
                    .setWithExtendedInfo(false)
                    .build();
            session.append(appsRequest, new MarketCallback(this));
            session.flush();
        }catch(LoginException e) {
            e.printStackTrace();
            return "error";
        }
        return version;
    }
}
