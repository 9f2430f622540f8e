package unnamed;

/**
 * Implemented by the activity hosting FileDetailDialogFragment, which only casts its host to it.
 */
public interface FileDetailListener {
}
