package unnamed;

/**
 * Callback carrying a confirm flag and a list position.
 */
public interface 
MenuSelectListener {
    void     onResult(boolean isOk, int position);
}
