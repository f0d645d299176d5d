/*
 * Exposes class_10444's field_55340 layer array and its field_55339 count through Mixin getters.
 */
package dev.munch.mixin;

import net.minecraft.class_10444;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_10444.class)
public interface ItemStackRenderStateAccessor {

  @Accessor("field_55340")
  class_10444.class_10446[] munch$layers();

  @Accessor("field_55339")
  int munch$activeLayerCount();
}
