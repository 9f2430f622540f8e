package unnamed;

/**
 * Told the colour of the swatch picked in note.views.ColorPickerView.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
