package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypeResolver {
    private Map<String, String> mimeTypes;

    public MimeTypeResolver() {
        mimeTypes = new HashMap<String, String>();
    }

    /**
     * Only the type is lowercased; getMimeType lowercases its lookup key, so an extension stored
     * with capitals is never found.
     */
    public void addMimeType(String extension, String mimeType) {
        mimeType = mimeType.toLowerCase();
        mimeTypes.put(extension, mimeType);
    }

    public String getMimeType(String filename) {
        String result = "*/*";

        String extension = FileHelper.getExtension(filename);
        String typeFromSingleton;

        // The platform lookup gets the extension minus its first character, while the local map is
        // searched with the whole lowercased extension.
        if (extension.length() > 0) {
            typeFromSingleton = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (typeFromSingleton != null) {
                return typeFromSingleton;
            }
        }

        extension = extension.toLowerCase();
        String mimeType = mimeTypes.get(extension);
        if (mimeType != null) {
            result = mimeType;
        }

        return result;
    }

    public String getMimeType(Uri uri) {
        String filename = FileHelper.getFile(uri).getName();

        return getMimeType(filename);
    }
}
