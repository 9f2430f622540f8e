package unnamed;

/**
 * Shape model carrying only a width and a height.
 */
public class MemoShape implements ShapeModel {
    public static final String MODEL_NAME = "MemoShapeModel";

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
