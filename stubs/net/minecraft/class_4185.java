// Stand-in for the game's ButtonWidget.
package net.minecraft;

public class class_4185 extends class_339 {
  private final class_4241 onPress;

  class_4185(class_7840 builder) {
    super(0, 0, builder.width, 20, builder.message);
    onPress = builder.onPress;
  }

  public void method_25306() { onPress.onPress(this); }
  public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress, 150); }

  public interface class_4241 {
    void onPress(class_4185 button);
  }

  public record class_7840(class_2561 message, class_4241 onPress, int width) {
    /**
     * Gives a new builder, while the game's builder sets its own width and returns itself.
     */
    public class_7840 method_46432(int width) { return new class_7840(message, onPress, width); }
    public class_4185 method_46431() { return new class_4185(this); }
  }
}
