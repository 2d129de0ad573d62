package sound;

/**
 * Sound types 1 click, 2 right, 3 wrong, 4 coins, 5 notification, as 0-based indexes.
 */
public class SoundEffectType {
    public static int toIndex(int type) {
        // Type 1 (click) gives 0 and 5 gives 4; out-of-range types are not checked.
        return type - 1;
    }
}
