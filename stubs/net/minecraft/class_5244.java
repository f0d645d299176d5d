// Stand-in for the game's ScreenTexts.
package net.minecraft;

public class class_5244 {
  public static class_2561 method_36134(boolean on) { return class_2561.method_43470(on ? "ON" : "OFF"); }
}
