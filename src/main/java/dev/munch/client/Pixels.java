/*
 * Wraps method_61940 so callers can read one pixel of a class_1011 image.
 */
package dev.munch.client;

import net.minecraft.class_1011;

final class Pixels {

  private Pixels() {}

  static int argb(class_1011 image, int x, int y) {
    return image.method_61940(x, y);
  }
}
