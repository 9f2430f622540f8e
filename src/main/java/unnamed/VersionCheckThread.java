package unnamed;

import android.os.Handler;

import com.miraria.android.painting.note.ConfigActivity;

public class VersionCheckThread extends Thread {
    String baseUrl;
    String apiUrl;
    String result;
    final ConfigActivity activity;
    /**
     * Handler() binds to the constructing thread's Looper, so this object must be created on a
     * Looper thread; the reply is handled there.
     */
    Handler handler=new VersionHandler(this);

    VersionCheckThread(ConfigActivity activity, String baseUrl, String apiUrl) {
        super();
        this.activity=activity;
        this.baseUrl=baseUrl;
        this.apiUrl=apiUrl;
        result = "";
    }

    /**
     * Failures are logged and leave result as "", which the handler shows as an error. The message
     * is sent in every case, so the handler always runs.
     */
    @Override
    public void run() {
        try{
            LogUtil.logVerbose("url:"+baseUrl);
            LogUtil.logVerbose("url:"+apiUrl);
            result = new AppEngineClient(baseUrl, apiUrl).sendRequest();
            LogUtil.logVerbose("mResult:"+result);
        } catch (Exception e) {
            LogUtil.logVerbose(e.getMessage());
        }
        handler.sendEmptyMessage(0);
    }
}
