// Stand-in for the game's NarrationPart.
package net.minecraft;

public enum class_6381 { field_33788 }
