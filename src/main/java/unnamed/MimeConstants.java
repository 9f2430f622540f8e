package unnamed;

import java.nio.charset.Charset;

/**
 * US-ASCII is a charset every Java platform must support, so forName does not fail at class load.
 */
public final class MimeConstants {

    /** 8bit transfer encoding. */
    public static final String ENCODING_8BIT = "8bit";

    /** US-ASCII charset. */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    /** Binary transfer encoding. */
    public static final String ENCODING_BINARY = "binary";

    /** The content transfer encoding field name. */
    public static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

    /** The content disposition field name. */
    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    /** The content type field name. */
    public static final String CONTENT_TYPE = "Content-Type";
}
