/*
 * Holds two constant int resource ids, named config and mimetypes.
 */
package unnamed;

public final class XmlResourceIds {
  public static final int config = 0x7F040000;
  public static final int mimetypes = 0x7F040001;
}
