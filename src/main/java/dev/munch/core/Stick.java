/*
 * Detects a stick in a row-major ARGB image. It classifies opaque pixels as wood by colour and
 * groups them into 8-connected components. Each component that reaches the lowest opaque row and
 * starts in the left half is tested as a handle, first as a diagonal and then as a vertical. A
 * handle is accepted together with the aligned components above it, as long as the marked stick
 * covers at most half the opaque pixels. Visible non-stick pixels in the stick's lanes are then
 * mapped to the nearest stick pixel behind them along the axis.
 */
package dev.munch.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

/** Pure-Java detection of a wooden stick in an ARGB image. */
public final class Stick {

    private Stick() {}

    /** {@code source[i]} is the index of the stick pixel mapped onto visible pixel {@code i},
     *  or {@code -1} when nothing is mapped there; {@code source} itself may be {@code null}. */
    public static final class Result {
        /**
         * Marks the handle and every aligned tip component, indexed like the input pixels.
         */
        public final boolean[] stick;
        public final int[] source;

        Result(boolean[] stick, int[] source) {
            this.stick = stick;
            this.source = source;
        }
    }

    /** Finds a plausible wooden stick, or returns {@code null} when the image has none. */
    public static Result find(int[] argb, int width, int height) {
        // Pixels are indexed row-major as y * width + x throughout.
        int pixels = width * height;
        int opaque = 0;
        int bottom = -1;
        boolean[] wood = new boolean[pixels];
        for (int i = 0; i < pixels; i++) {
            if ((argb[i] >>> 24) >= 128) {
                opaque++;
                // bottom is the lowest row holding any opaque pixel; a handle must reach it.
                bottom = Math.max(bottom, i / width);
                wood[i] = wood(argb[i]);
            }
        }
        if (bottom < 0) return null;

        List<int[]> components = groups(wood, width, height);
        // For width 40 the tolerance is 8; any width under 15 gives the floor of 3.
        int tolerance = Math.max(3, width / 5);
        for (int[] handle : components) {
            Box box = new Box(handle, width);
            // Components come in scan order, so the first accepted handle wins and later ones are
            // never tried.
            if (handle.length < 4 || box.maxY < bottom || box.minX >= width / 2) continue;
            // With tolerance 8, a component whose x + y spread is 5 and whose x - y spread is 12
            // counts as diagonal, a thin line running up and to the right.
            boolean diagonal = box.maxS - box.minS < tolerance && box.maxD - box.minD >= 3;
            boolean vertical = !diagonal && box.rows >= 3
                    && box.maxX - box.minX <= tolerance && box.rowWidth < tolerance;
            // A diagonal exactly one step too wide is only accepted when a separate tip is found.
            boolean shallowDiagonal = !diagonal
                    && box.maxS - box.minS == tolerance && box.maxD - box.minD >= 3;

            // Try the diagonal reading first, then fall back to the vertical one.
            Result found = null;
            if (diagonal || shallowDiagonal) {
                found = attempt(argb, components, handle, box, true, opaque, shallowDiagonal, width);
            }
            if (found == null && vertical) {
                found = attempt(argb, components, handle, box, false, opaque, false, width);
            }
            if (found != null) return found;
        }
        return null;
    }

    private static Result attempt(int[] argb, List<int[]> components, int[] handle, Box box,
                                  boolean diagonal, int opaque, boolean needTip, int width) {
        boolean[] stick = new boolean[argb.length];
        int area = mark(stick, handle);
        List<int[]> tips = new ArrayList<>();
        int farthest = Integer.MIN_VALUE;
        for (int[] group : components) {
            if (group == handle) continue;
            Box tip = new Box(group, width);
            // A tip must lie entirely above the handle's top row.
            if (tip.maxY >= box.minY) continue;
            // A tip may stray one lane past the handle's lane range on either side.
            boolean alignedTip = diagonal
                    ? tip.minS >= box.minS - 1 && tip.maxS <= box.maxS + 1
                    : tip.minX >= box.minX - 1 && tip.maxX <= box.maxX + 1;
            if (!alignedTip) continue;

            area += mark(stick, group);
            tips.add(group);

            // Position of the tip along the stick's axis: x - y for a diagonal, -y for a vertical stick.
            farthest = Math.max(farthest, diagonal ? tip.minD : -tip.maxY);
        }

        // The stick may cover at most half the opaque pixels: with 100 opaque and 60 marked, 40 <
        // 60 rejects it.
        if ((needTip && tips.isEmpty()) || opaque - area < area) return null;
        return new Result(stick, hidden(argb, stick, handle, tips, box, diagonal, farthest, width));
    }

    /** Maps visible pixels in the stick's lanes, past the handle and before the tip end, to the
     *  nearest stick pixel behind them in the same lane; {@code null} when none is mapped. */
    private static int[] hidden(int[] argb, boolean[] stick, int[] handle, List<int[]> tips,
                                Box box, boolean diagonal, int tip, int width) {
        Set<Integer> bands = new HashSet<>();
        // Lanes come from the tips when there are any, otherwise from the handle itself.
        for (int[] group : tips.isEmpty() ? List.of(handle) : tips)
            for (int index : group)
                bands.add(diagonal ? index % width + index / width : index % width);

        // Depth grows away from the handle, so handleOrigin is the handle's far end along the
        // axis.
        int handleOrigin = diagonal ? box.maxD : -box.minY;
        // Without tips the window extends past the handle by half its length plus one. For a
        // vertical handle spanning rows 10 to 20, handleOrigin is -10 and the length is 10, giving
        // buried = -10 + 1 + 5 = -4. Mapped pixels are then rows 5 to 9.
        int buried = tips.isEmpty()
                ? handleOrigin + 1 + Math.max(2, (handleOrigin - (diagonal ? box.minD : -box.maxY)) / 2)
                : tip;

        int[] stickPixels = IntStream.range(0, stick.length).filter(index -> stick[index]).toArray();
        int[] source = new int[argb.length];
        Arrays.fill(source, -1);
        boolean changed = false;
        for (int i = 0; i < argb.length; i++) {
            if (stick[i] || (argb[i] >>> 24) < 128) continue;
            int x = i % width;
            int y = i / width;
            int band = diagonal ? x + y : x;
            int depth = diagonal ? x - y : -y;
            // Only pixels strictly between the handle's far end and the buried limit, in a stick
            // lane, are mapped.
            if (depth <= handleOrigin || depth >= buried || !bands.contains(band)) continue;

            int best = -1;
            for (int stickIndex : stickPixels) {
                int sx = stickIndex % width;
                int sy = stickIndex / width;
                int stickBand = diagonal ? sx + sy : sx;
                int stickDepth = diagonal ? sx - sy : -sy;
                if (stickBand != band || stickDepth >= depth) continue;
                // best's depth is recomputed from its index, using the same axis as stickDepth.
                int bestDepth = best < 0 ? Integer.MIN_VALUE
                        : diagonal ? best % width - best / width : -(best / width);
                // The winner is the stick pixel in the same lane with the greatest depth still
                // below the pixel's own, that is, the closest one behind it.
                if (stickDepth > bestDepth) best = stickIndex;
            }
            if (best >= 0) {
                source[i] = best;
                changed = true;
            }
        }
        // Returning null lets callers tell that no pixel needed mapping.
        return changed ? source : null;
    }

    /**
     * Example: r = 120, g = 80, b = 40 gives max 120 and min 40. The difference 80 meets 120 *
     * 0.45 = 54, and the hue is 60 * 40 / 80 = 30, so it counts as wood.
     */
    static boolean wood(int argb) {
        int r = (argb >> 16) & 255;
        int g = (argb >> 8) & 255;
        int b = argb & 255;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        // Red must be the strongest channel and blue the weakest, with brightness at most 145 and
        // saturation of at least 45 percent.
        if (max == 0 || max > 145 || max != r || min != b || max - min < max * 0.45F) return false;
        float hue = 60f * (g - b) / (max - min);
        return hue >= 30 && hue <= 50;
    }

    private static int mark(boolean[] stick, int[] group) {
        for (int index : group) stick[index] = true;
        return group.length;
    }

    private static List<int[]> groups(boolean[] mask, int width, int height) {
        List<int[]> groups = new ArrayList<>();
        boolean[] seen = new boolean[mask.length];
        // Each pixel is pushed at most once because seen is set on push, so a stack of mask.length
        // entries cannot overflow.
        int[] stack = new int[mask.length];
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || seen[start]) continue;
            List<Integer> group = new ArrayList<>();
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int index = stack[--top];
                group.add(index);
                int x = index % width;
                int y = index / width;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= width || ny >= height) continue;
                        int next = ny * width + nx;
                        if (!mask[next] || seen[next]) continue;
                        seen[next] = true;
                        stack[top++] = next;
                    }
            }
            // Groups are added in the order their first pixel appears in a row-major scan.
            groups.add(group.stream().mapToInt(Integer::intValue).toArray());
        }
        return groups;
    }

    /**
     * Holds the bounds of a component along x, y, x + y (lanes of a diagonal) and x - y (depth of
     * a diagonal).
     */
    private static final class Box {
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minS = Integer.MAX_VALUE;
        int maxS = Integer.MIN_VALUE;
        int minD = Integer.MAX_VALUE;
        int maxD = Integer.MIN_VALUE;
        int rows;
        /**
         * rowWidth is the right edge minus the left edge of the widest row, so a one-pixel row
         * gives 0.
         */
        int rowWidth;

        Box(int[] group, int width) {
            Map<Integer, int[]> span = new HashMap<>();
            for (int index : group) {
                int x = index % width;
                int y = index / width;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                minS = Math.min(minS, x + y);
                maxS = Math.max(maxS, x + y);
                minD = Math.min(minD, x - y);
                maxD = Math.max(maxD, x - y);
                int[] row = span.computeIfAbsent(y, ignored -> new int[] {x, x});
                row[0] = Math.min(row[0], x);
                row[1] = Math.max(row[1], x);
            }
            rows = span.size();
            for (int[] row : span.values()) rowWidth = Math.max(rowWidth, row[1] - row[0]);
        }
    }
}
