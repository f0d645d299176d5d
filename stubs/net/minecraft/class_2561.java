// Stand-in for the game's Text.
package net.minecraft;

public interface class_2561 {
  String getString();

  static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args); }
  static class_5250 method_43470(String value) { return new class_5250(value, null); }
  static class_5250 method_43473() { return method_43470(""); }
}
