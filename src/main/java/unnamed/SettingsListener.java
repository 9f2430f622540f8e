package unnamed;

/**
 * Receives an int size and an enabled flag.
 */
public interface SettingsListener {
    public void setSize(int size);
    public void setEnabled(boolean enabled);
}
