/*
 * Mixin getters for a class_10444.class_10446 layer's field_56964 list, as a raw List, and its
 * field_55350 renderer, typed with Object.
 */
package dev.munch.mixin;

import java.util.List;

import net.minecraft.class_10444;
import net.minecraft.class_10515;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_10444.class_10446.class)
public interface LayerRenderStateAccessor {

  @Accessor("field_56964")
  List munch$quads();

  @Accessor("field_55350")
  class_10515<Object> munch$specialRenderer();
}
