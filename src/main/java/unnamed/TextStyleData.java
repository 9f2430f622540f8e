package unnamed;

/**
 * Text with a box given as left, top, right and bottom.
 */
public class TextStyleData implements ShapeModel {
    public float left,top,right,bottom;
    public String text;
}
