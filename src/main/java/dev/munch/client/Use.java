/*
 * Static helpers that sort a class_1799 into NONE, EAT or DRINK by its method_7976 result, and
 * that work out its leftover stack, use duration and equality.
 */
package dev.munch.client;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_9334;

final class Use {

  static final int NONE = 0;
  static final int EAT = 1;
  static final int DRINK = 2;

  private Use() {}

  /**
   * Any animation other than field_8950 or field_8946 gives NONE (0).
   */
  static int kind(class_1799 stack) {
    class_1839 animation = stack.method_7976();
    return animation == class_1839.field_8950 ? EAT
        : animation == class_1839.field_8946 ? DRINK : NONE;
  }

  /**
   * The field_53965 component takes priority over the item's method_7858 fallback; field_8037 is
   * returned when neither is present.
   */
  static class_1799 remainder(class_1799 stack) {
    var useRemainder = stack.method_58694(class_9334.field_53965);
    if (useRemainder != null) {
      return useRemainder.comp_3093().method_7972();
    }
    var crafting = stack.method_7909().method_7858();
    return crafting == null ? class_1799.field_8037 : crafting.method_7972();
  }

  static int duration(class_1799 stack, class_1309 user) {
    return stack.method_7935(user);
  }

  static boolean same(class_1799 a, class_1799 b) {
    return class_1799.method_31577(a, b);
  }
}
