package core;

/**
 * Game sub-modes 1 (guess the logo) and 2 (true or false) as 0-based indexes.
 */
public class GameModeResolver {
    /**
     * Sub-mode 1 gives 0 and 2 gives 1; no range check, so 0 gives -1.
     */
    public static int resolveIndex(int subMode) {
        return subMode - 1;
    }
}
