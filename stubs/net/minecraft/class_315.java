// Stand-in for the game's GameOptions.
package net.minecraft;

public class class_315 {}
