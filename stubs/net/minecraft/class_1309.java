// Stand-in for the game's LivingEntity.
package net.minecraft;

public class class_1309 implements class_11566 {
  public class_1799 activeItem = class_1799.field_8037;
  public int useTimeLeft;

  /**
   * In use whenever activeItem is non-empty; the game's LivingEntity reads a tracked flag.
   */
  public boolean method_6115() { return !activeItem.method_7960(); }
  public class_1799 method_6030() { return activeItem; }
  public int method_6014() { return useTimeLeft; }

  @Override
  public class_1309 method_72393() { return this; }
}
