// Stand-in for the game's Item.
package net.minecraft;

/**
 * Unlike the game's Item, this stub holds its own sprite.
 */
public class class_1792 {
  final class_1058 sprite;
  final class_1839 animation;
  private final class_1799 remainder;

  public class_1792(class_1058 sprite, class_1839 animation, class_1799 remainder) {
    this.sprite = sprite;
    this.animation = animation;
    this.remainder = remainder;
  }

  public class_1799 method_7858() { return remainder; }
}
