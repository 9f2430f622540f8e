/*
 * Records a style span and the text range it covers, keyed by id. Equality compares ids only, so a
 * fresh SpanInfo carrying just an id can remove the matching entry from a list. getStart clamps a
 * negative start to 0, while getEnd uses the raw start.
 */
package unnamed;

import android.text.style.CharacterStyle;

public class SpanInfo {
	private int start;
	private int length;
	private String tag;
	private int id;

	private CharacterStyle span;

	public int getEnd() {
		return start + length;
	}

	public int getStart() {
		return start < 0 ? 0 : start;
	}

	public void setStart(int offset) {
		start = offset;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public CharacterStyle getSpan() {
		return span;
	}

	public void setSpan(CharacterStyle span) {
		this.span = span;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof SpanInfo) {
			SpanInfo spanInfo = (SpanInfo) o;
			if (id == spanInfo.id) {
				return true;
			}
		}
		return super.equals(o);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
