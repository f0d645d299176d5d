// Stand-in for the game's ItemRenderState.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_10444 {
  private class_10446[] field_55340 = {};
  private int field_55339;

  public void method_65605() { field_55339 = 0; }

  public class_10446 method_65601() {
    if (field_55339 == field_55340.length) {
      field_55340 = Arrays.copyOf(field_55340, field_55339 + 1);
      field_55340[field_55339] = new class_10446();
    }
    field_55340[field_55339].field_56964.clear();
    return field_55340[field_55339++];
  }

  public List<class_10446> layers() { return Arrays.asList(field_55340).subList(0, field_55339); }

  /**
   * Holds only quads and a special renderer; the game's layer also keeps its render layer,
   * transform and tints.
   */
  public static class class_10446 {
    private final List<class_777> field_56964 = new ArrayList<>();
    private class_10515<?> field_55350;

    public List<class_777> quads() { return field_56964; }
  }
}
