package unnamed;

/**
 * Receives a picked color and whether the spectrum picker shows.
 */
public interface SettingsListener {
    public void onColorPicked(int color);
    public void onPickerVisibilityChanged(boolean visible);
}
