// Stand-in for the game's Sprite.
package net.minecraft;

public class class_1058 {
  private final class_7764 contents;

  public class_1058(class_1011 image) { contents = new class_7764(image); }
  public class_7764 method_45851() { return contents; }
  /**
   * UV bounds are fixed here; the game's Sprite takes them from its place in the atlas.
   */
  public float method_4594() { return 0.25F; }
  public float method_4577() { return 0.5F; }
  public float method_4593() { return 0.5F; }
  public float method_4575() { return 0.75F; }
}
