// Stand-in for the game's ItemModelManager.
package net.minecraft;

import java.util.List;

public class class_10442 {
  public void method_65598(class_10444 state, class_1799 stack, class_811 context, class_1937 world, class_11566 owner, int seed) {
    state.method_65605();
    method_65596(state, stack, context, world, owner, seed);
  }

  /**
   * Always adds one layer of two flat quads from the item's own sprite, where the game resolves
   * the stack's item model.
   */
  public void method_65596(class_10444 state, class_1799 stack, class_811 context, class_1937 world, class_11566 owner, int seed) {
    if (stack.method_7960()) return;
    class_1058 s = stack.method_7909().sprite;
    List<class_777> quads = state.method_65601().quads();
    // corners (x, y) counter-clockwise seen from outside; on both faces pixel x runs along +x, pixel y along -y
    quads.add(face(s, class_2350.field_11035, 8.5F, 0, 1, 0, 0, 1, 0, 1, 1));
    quads.add(face(s, class_2350.field_11043, 7.5F, 1, 1, 1, 0, 0, 0, 0, 1));
  }

  private static class_777 face(class_1058 s, class_2350 direction, float z, int... xy) {
    int[] data = new int[32];
    for (int k = 0; k < 4; k++) {
      int x = xy[2 * k];
      int y = xy[2 * k + 1];
      float[] vertex = {x, y, z / 16, 0, x == 0 ? s.method_4594() : s.method_4577(), y == 1 ? s.method_4593() : s.method_4575()};
      for (int i = 0; i < 6; i++) data[8 * k + i] = Float.floatToRawIntBits(vertex[i]);
      data[8 * k + 3] = -1;
    }
    return new class_777(data, 0, direction, s, true, 0);
  }
}
