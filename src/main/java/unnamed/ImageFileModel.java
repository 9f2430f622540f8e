/*
 * Image entry built from a File, whose thumbnail is decoded lazily. The first getThumbnail call
 * samples the image at the stored path toward 50 by 50 and caches the bitmap for later calls. The
 * name comes from the file name's base name, while the path is made absolute.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public class 
ImageFileModel extends FileModel {
    private Bitmap thumbnail;
    public ImageFileModel() {
    }
    public Bitmap 
    getThumbnail() {
        if (thumbnail == null) {
            thumbnail = ImageUtils.decodeSampledBitmap(getPath(), 50, 50);
        }
        return thumbnail;
    }
    public static ImageFileModel
    fromPath(String path) {
        return fromFile(new File(path));
    }
    public static ImageFileModel
    fromFile(File file) {
        FilePath filePath = new FilePath(file.getName());
        ImageFileModel model = new ImageFileModel();
        model.setName(filePath.getBaseName());
        model.setLastModified(file.lastModified());
        model.setExtension(filePath.getExtension());
        model.setPath(file.getAbsolutePath());
        return model;
    }
}
