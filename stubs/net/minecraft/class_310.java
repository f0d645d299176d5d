// Stand-in for the game's MinecraftClient.
package net.minecraft;

public class class_310 {
  private static final class_310 INSTANCE = new class_310();
  public final class_315 field_1690 = new class_315();
  public final class_327 field_1772 = new class_327();
  public class_437 field_1755;

  public static class_310 method_1551() { return INSTANCE; }

  /**
   * Sets the screen and runs its init without sizing it or notifying the previous screen, unlike
   * the game's setScreen.
   */
  public void method_1507(class_437 screen) {
    field_1755 = screen;
    screen.field_22787 = this;
    screen.method_25426();
  }
}
