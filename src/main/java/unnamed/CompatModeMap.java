/*
 * Maps each CompatMode ordinal to a small case number, with STRICT as 1 and BROWSER_COMPATIBLE as
 * 2, filled once when the class loads.
 */
package unnamed;

/*
 * Switch lookup table over the ordinals of CompatMode.
 */
class CompatModeMap
{
    static final int[] ordinalMap = new int[CompatMode.values().length];
    static
    {
        // A constant missing at run time throws NoSuchFieldError, and catching it leaves that slot
        // at 0.
        try
        {
            ordinalMap[CompatMode.STRICT.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[CompatMode.BROWSER_COMPATIBLE.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) { }
    }
}
