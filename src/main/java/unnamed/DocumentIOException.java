/*
 * IOException subtype that carries a message, a cause, or both.
 */
package unnamed;

import java.io.IOException;

public final class DocumentIOException extends IOException {

    private static final long serialVersionUID = 1L;
    
    public DocumentIOException(String detailMessage) {
        super(detailMessage);
    }

    public DocumentIOException(String detailMessage, Throwable exception) {
        super(detailMessage);
        initCause(exception);
    }

    public DocumentIOException(Throwable exception) {
        // Only the cause is set; the message stays null.
        initCause(exception);
    }
}
