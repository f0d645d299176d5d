// Stand-in for the game's SpriteContents.
package net.minecraft;

public class class_7764 {
  private final class_1011 field_40539;

  class_7764(class_1011 image) { field_40539 = image; }
  public int method_45807() { return field_40539.width; }
  public int method_45815() { return field_40539.argb.length / field_40539.width; }

  /** The image, for the stand-in's own drawing. */
  public class_1011 image() { return field_40539; }
}
