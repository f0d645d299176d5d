// Stand-in for the game's ClickableWidget; no layout, so all widgets sit at 0, 0.
package net.minecraft;

public abstract class class_339 {
  private final int width;
  private class_2561 message;
  public class_7919 tooltip;
  public boolean field_22763 = true;

  /**
   * x, y and height are dropped, and height always reads 20; the game's widget keeps all of them.
   */
  public class_339(int x, int y, int width, int height, class_2561 message) {
    this.width = width;
    this.message = message;
  }

  protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {}
  protected void method_47399(class_6382 narration) {}
  public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
  public class_2561 method_25369() { return message; }
  public void method_25355(class_2561 message) { this.message = message; }
  public int method_46426() { return 0; }
  public int method_46427() { return 0; }
  public int method_25368() { return width; }
  public int method_25364() { return 20; }
}
