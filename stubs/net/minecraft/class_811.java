// Stand-in for the game's ItemDisplayContext.
package net.minecraft;

public enum class_811 { field_4323, field_4320, field_4321, field_4322, field_4317 }
