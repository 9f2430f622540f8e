/*
 * Names a single public compile-time int constant, which callers receive inlined at compile time.
 */
package unnamed;

public final class IntegerIds {
    public static final int abs__max_action_buttons = 2131296256;
}
