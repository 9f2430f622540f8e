/*
 * Static logging helpers over android.util.Log that tag entries with TAG and are gated by
 * debugEnabled. logLong splits long text into chunks, and logRequestBody reads an HTTP POST entity
 * into memory and logs it as a single string.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpPost;

public class LogUtil {
    /**
     * Compile-time constant; when false, every helper here skips its Log call, though
     * logRequestBody still reads the entity.
     */
    public static final boolean debugEnabled = true;
    public static final String TAG = "NOTE";

    public static void logVerbose(String message){
        if (debugEnabled){
            Log.v(TAG, message);
        }
    }

    public static void logVerboseTagged(String tag, String message){
        if (debugEnabled){
            Log.v(TAG + " " + tag, message);
        }
    }

    public static void logError(String message) {
        if (debugEnabled) {
            Log.e(TAG, message);
        }
    }

    public static void logLong(String text){
        // Text is emitted in 4000-character pieces: 9000 characters give two untagged
        // 4000-character entries, then the last 1000 under the combined tag "NOTE NOTE".
        while(text.length() > 4000){
            logVerbose(text.substring(0, 4000));
            text = text.substring(4000);
        }
        logVerboseTagged(TAG, text);
    }

    public static void logRequestBody(String tag, HttpPost request) {
        if (request != null && request.getEntity() != null){
            try {

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The content stream is read in 1024-byte blocks until read returns -1, and the
                // bytes are turned into a string with the platform default charset.
                InputStream inputStream = request.getEntity().getContent();
                DataInputStream in = new DataInputStream(inputStream);
                byte[] buffer = new byte[1024];

                while (true){
                    int bytesRead = in.read(buffer);
                    if (bytesRead == -1)
                        break;

                    out.write(buffer, 0, bytesRead);
                }
                LogUtil.logVerboseTagged(tag, out.toString());

            } catch (IllegalStateException e) {
                // getContent can throw IllegalStateException when no content is available; both
                // failures only print a stack trace, and nothing is logged.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
