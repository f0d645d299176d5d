// Stand-in for the game's NativeImage.
package net.minecraft;

public class class_1011 {
  final int width;
  final int[] argb;

  /**
   * Pixels live in a Java array here, not in native memory as in the game.
   */
  public class_1011(int width, int[] argb) {
    this.width = width;
    this.argb = argb;
  }

  public int method_61940(int x, int y) { return argb[y * width + x]; }
}
