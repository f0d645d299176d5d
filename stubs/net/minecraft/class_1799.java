// Stand-in for the game's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
  public static final class_1799 field_8037 = new class_1799(null);
  private final class_1792 item;
  public final Map<class_9331<?>, Object> components = new HashMap<>();

  public class_1799(class_1792 item) { this.item = item; }
  public class_1792 method_7909() { return item; }
  public boolean method_7960() { return item == null; }
  public class_1839 method_7976() { return item == null ? class_1839.field_8952 : item.animation; }
  /**
   * Every stack takes 32 ticks and the user is ignored; in the game the item decides.
   */
  public int method_7935(class_1309 user) { return 32; }

  @SuppressWarnings("unchecked")
  public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }

  public class_1799 method_7972() {
    class_1799 copy = new class_1799(item);
    copy.components.putAll(components);
    return copy;
  }

  public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item && a.components.equals(b.components); }
}
