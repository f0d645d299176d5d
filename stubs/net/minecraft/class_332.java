// Stand-in for the game's DrawContext: it draws nothing.
package net.minecraft;

public class class_332 {
  public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {}
}
