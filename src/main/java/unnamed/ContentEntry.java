/*
 * Size-and-name record; nameByteLength encodes the name in the platform default charset.
 */
package unnamed;

public class ContentEntry {

	public long size;
	public String name;

	public long nameByteLength() {
		return name.getBytes().length;
	}

}
