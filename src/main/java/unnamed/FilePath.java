/*
 * Splits a path string into parent, file name, base name and extension by finding the last
 * separator and the last extension separator. It also rebuilds derived paths from those pieces.
 * Each call scans the stored path again, and nothing is cached.
 */
package unnamed;

public class FilePath
{
    public static final char EXTENSION_SEPARATOR = '.';
    public static final char SEPARATOR = '/';

    private String path;
    /**
     * The three-argument constructor can change both separators, but getAttachmentPath and
     * replaceExtension still insert a literal '/' and '.'.
     */
    private char separator = SEPARATOR;
    private char extensionSeparator = EXTENSION_SEPARATOR;

    public FilePath(String path) {
        this.path = path;
    }

    public FilePath(String path, char separator, char extensionSeparator) {
        this.path = path;
        this.separator = separator;
        this.extensionSeparator = extensionSeparator;
    }

    public String getExtension() {
        // Only a dot in the file name counts, not one in a directory name.
        int pos = path.lastIndexOf(extensionSeparator);
        // "a/b.c/d" has its last '.' at 3, before the last '/' at 5, so its extension is "".
        // "a/x.svg_12" gives "svg_12".
        if (pos < 0 || pos < path.lastIndexOf(separator)) return "";
        return path.substring(pos + 1);
    }

    public String getFileName() {
        int pos = path.lastIndexOf(separator);
        //不存在或访问最后一个字符
        if (pos < 0 || pos > path.length()) return "";
        return path.substring(pos + 1);
    }

    public String getBaseName() {
        int extensionPos = path.lastIndexOf(extensionSeparator);
        int lastPos = path.lastIndexOf(separator);

        // Uses the same dot rule as getExtension. With no separator lastPos is -1, so the name
        // starts at 0: "dir/x.svg_12" gives "x", and "x" gives "x".
        if (extensionPos < 0 || extensionPos < lastPos) {
            return path.substring(lastPos + 1);
        } else {
            return path.substring(lastPos + 1, extensionPos);
        }
    }

    public String getParentPath() {
        int pos = path.lastIndexOf(separator);
        if (pos == -1) return "";
        return path.substring(0, pos);
    }

    public String getUnderscoreSuffix() {
        String extension = getExtension();
        int index = extension.indexOf('_');
        // Needs index > 0: "svg_12" yields "_12" with the underscore kept, while "_12" or "svg"
        // yields "".
        if (index > 0) {
            return extension.substring(index, extension.length());
        }
        return "";
    }

    public String getAttachmentPath() {
        String parentPath = getParentPath();
        // "dir/x.svg_12" becomes "dir/x.att_12", and "dir/x.svg" becomes "dir/x.att".
        return parentPath + "/" + getBaseName() + EXTENSION_SEPARATOR + "att" + getUnderscoreSuffix();
    }

    public String replaceExtension(String newExtension) {
        // With no separator the parent is "", so "x.svg" with "png" becomes "/x.png".
        return getParentPath() + '/' + getBaseName() + EXTENSION_SEPARATOR + newExtension;
    }
}
