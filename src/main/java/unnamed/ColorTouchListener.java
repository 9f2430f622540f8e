package unnamed;

/**
 * Receives the end of a touch (with an empty text) and each colour touched.
 */
public interface ColorTouchListener {
    public void onTouchReleased(String text);
    public void onColorTouched(int color);
}
