/*
 * Mixin generates the getter's body, so callers cast a class_7764 instance to this interface to
 * read its original image.
 */
package dev.munch.mixin;

import net.minecraft.class_1011;
import net.minecraft.class_7764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads SpriteContents' original source image. */
@Mixin(class_7764.class)
public interface SpriteContentsAccessor {
    /**
     * The munch$ prefix keeps this accessor's name from clashing with other methods on the target
     * class.
     */
    @Accessor("field_40539")
    class_1011 munch$originalImage();
}
