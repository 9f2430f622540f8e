package unnamed;

/**
 * Receives a picked color (as size) and whether the spectrum picker shows.
 */
public interface SettingsListener {
    public void setSize(int size);
    public void onPickerVisibilityChanged(boolean visible);
}
