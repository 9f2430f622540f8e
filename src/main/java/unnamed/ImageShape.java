package unnamed;

/**
 * An image placed on the painting: its temp file path, its left and top, and its width and height.
 */
public class ImageShape implements ShapeModel {
    public float left,top,width,height;
    public String path;
}
