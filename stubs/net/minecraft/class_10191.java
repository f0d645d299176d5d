// Stand-in for the game's UseRemainderComponent (its intermediary name is a guess).
package net.minecraft;

public record class_10191(class_1799 comp_3093) {}
