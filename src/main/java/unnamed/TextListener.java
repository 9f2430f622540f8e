package unnamed;

/**
 * Receives text content and an int size.
 */
public interface TextListener {
    public void setText(String text);
    public void setSize(int size);
}
