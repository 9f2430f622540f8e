package unnamed;

/**
 * Shape model carrying only the new and the previous background resource id.
 */
public class BackgroundChange implements ShapeModel {
    public static final String MODEL_NAME = "MemoShapeModel";

    private int newResId;
    private int previousResId;

    public int getNewResId() {
        return newResId;
    }

    public void setNewResId(int newResId) {
        this.newResId = newResId;
    }

    public int getPreviousResId() {
        return previousResId;
    }

    public void setPreviousResId(int previousResId) {
        this.previousResId = previousResId;
    }
}
