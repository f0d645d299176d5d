// Stand-in for the game's Screen.
package net.minecraft;

public class class_437 {
  public final class_2561 field_22785;
  protected class_310 field_22787;

  public class_437(class_2561 title) { field_22785 = title; }
  protected void method_25426() {}
  /**
   * Does nothing here; the game's Screen clears the client's current screen on close.
   */
  public void method_25419() {}
}
