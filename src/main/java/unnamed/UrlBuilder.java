package unnamed;

import android.content.Context;

public class UrlBuilder {
    public static String buildHttpsUrl(String partUrl, Context context) {
        // partUrl is appended straight after the domain, so it needs its own leading slash.
        return "https://" + AppSettingStore.getInstance(context).getDomain() + partUrl;
    }
}
