/*
 * Reads an XML document of type elements, each with an extension and a mimetype attribute, into a
 * MimeTypeResolver. Both parse overloads set the shared parser field and then run parseDocument,
 * which walks pull-parser events up to the end of the document and records one mapping for each
 * type start tag. Because parser and result are instance fields, one instance must not run two
 * parses at once, and each parse starts a fresh resolver.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MimeTypeParser {
    public static final String ROOT_TAG = "MimeTypes";
    public static final String TYPE_TAG = "type";

    public static final String MIME_TYPE_ATTR = "mimetype";
    public static final String EXTENSION_ATTR = "extension";

    private XmlPullParser parser;
    private MimeTypeResolver result;

    public MimeTypeResolver parse(InputStream inputStream) throws IOException, XmlPullParserException {
        parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new InputStreamReader(inputStream));

        return parseDocument();
    }

    public MimeTypeResolver parse(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        this.parser = xmlResourceParser;

        return parseDocument();
    }

    /**
     * The current event is read before next is called, so the event the parser is on when this
     * starts is handled too.
     */
    public MimeTypeResolver parseDocument() throws IOException, XmlPullParserException {
        result = new MimeTypeResolver();

        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                break;
            }

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // Only elements named type are read, at any depth; the root and any other tags
                    // are passed over.
                    if (!ROOT_TAG.equals(tagName) && TYPE_TAG.equals(tagName)) {
                        readMimeType();
                    }

                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (ROOT_TAG.equals(tagName)) {
                    }
                    break;
            }
            eventType = parser.next();
        }

        return result;
    }

    private void readMimeType() {
        // A missing attribute comes back as null; a null mimetype makes addMimeType throw when it
        // lowercases it.
        String extension = parser.getAttributeValue(null, EXTENSION_ATTR);
        String mimeType = parser.getAttributeValue(null, MIME_TYPE_ATTR);

        result.addMimeType(extension, mimeType);
    }
}
