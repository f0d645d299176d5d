// Stand-in for the game's ItemOwner.
package net.minecraft;

public interface class_11566 {
  default class_1309 method_72393() { return null; }
}
