package unnamed;

/**
 * Callback carrying a confirm flag and the id of the dialog that answered.
 */
public interface 
DialogResultListener {
    void     onResult(boolean isOk, int dialogId);
}
