package unnamed;

/**
 * Palette of opaque ARGB colors, where the top byte 0xFF is full alpha.
 */
public enum PenColor {
    WHITE(0xFFFFFFFF),
    VALUE1(0xFF5DBDCD),
    VALUE2(0xFF57A3C5),
    VALUE3(0xFF5182AA),
    VALUE4(0xFF7988A7),
    VALUE5(0xFFADB4D1),
    VALUE6(0xFF659A8F)
    ;

    private final int colorValue;

    PenColor(int value) {
        colorValue = value;
    }

    public int getColor() {
        return this.colorValue;
    }

    // WHITE maps to a light gray; any other color is returned unchanged
    public static int resolveColor(int value) {
        // Matched by exact int, so white with another alpha passes through unchanged.
        return value ==  PenColor.WHITE.getColor()? 0xFFD6E2E4: value;
    }
}
