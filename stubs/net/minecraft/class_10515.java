// Stand-in for the game's SpecialModelRenderer.
package net.minecraft;

public interface class_10515<T> {}
