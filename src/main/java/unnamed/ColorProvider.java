package unnamed;

/**
 * Hands out backdrop colours for style tiles, going round a fixed palette.
 */
public class ColorProvider {
    public static final int[] COLORS = {0xFFFFCDD2, 0xFFC8E6C9, 0xFFBBDEFB, 0xFFFFF9C4, 0xFFE1BEE7, 0xFFFFE0B2};
    public int next;

    public int getColor() {
        return COLORS[next++ % COLORS.length];
    }
}
