// Stand-in for the game's OptionListWidget.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 {
  public final List<class_339[]> rows = new ArrayList<>();

  /**
   * Just records each pair as a row, where the game builds a laid-out entry.
   */
  public void method_20407(class_339 first, class_339 second) { rows.add(new class_339[] {first, second}); }
}
