package unnamed;

/**
 * Told which preset color cell was picked.
 */
public interface ColorSelectionListener {
    void onColorSelected(int colorId);
}
