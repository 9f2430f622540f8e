/*
 * Handles file names whose extension carries an underscore suffix, such as "svg_1242349". It
 * splits at the first '_' in the extension, appends a new suffix, or renames the file on disk.
 */
package unnamed;

public class NameSuffixHelper
{
    /**
     * 给路径添加后缀
     */
    public String appendSuffixPath(String path, String nameSuffix) {
        if (path == null) return null;
        FilePath filePath = new FilePath(path);
        // "dir/x.svg" with "12" gives "dir/x.svg_12". A name with no extension gives "dir/x._12".
        return filePath.getParentPath() + FilePath.SEPARATOR +
                filePath.getBaseName() + FilePath.EXTENSION_SEPARATOR + filePath.getExtension() + '_' + nameSuffix;
    }

    /**
     * 获取后缀名之前的名字 _ 前面的
     * 1734-frame.svg_1242349
     */
    public String getNameBeforeSuffix(String path) {
        String extension = new FilePath(path).getExtension();
        int pos = extension.indexOf('_');

        if (pos > 0) {
            // Returns the extension part before the underscore: "1734-frame.svg_1242349" gives
            // "svg". With no underscore, the whole extension is returned.
            return extension.substring(0, pos);
        }

        return extension;
    }

    /**
     *  1734-frame.svg_145745 -> 1734-frame.svg_5554562
     */
    public String renameWithSuffix(String path, String suffix) {
        // Renames the actual file on disk and returns its new absolute path.
        return NoteFileUtils.renameExtension(path, getNameBeforeSuffix(path) + '_' + suffix);
    }

    /**
     * 1734-frame.svg_1462758873933 -> 1462758873933
     */
    public String getSuffixAfterUnderscore(String path) {
        String extension = new FilePath(path).getExtension();
        int pos = extension.indexOf('_');

        // Unlike getNameBeforeSuffix, an underscore at index 0 still counts here. No underscore
        // gives null.
        if (pos < 0)
            return null;
        else
            return extension.subSequence(pos + 1, extension.length()).toString();
    }
}
