/*
 * Two compatibility modes, strict or browser-compatible, as enum constants.
 */
package unnamed;

public enum CompatMode {
    STRICT,

    BROWSER_COMPATIBLE
}
