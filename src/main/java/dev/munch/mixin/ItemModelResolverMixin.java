/*
 * Runs at the end of class_10442.method_65598 and passes the filled output state, the stack, the
 * display context and the owner to Hook.apply. It also passes two callbacks, which rerun
 * method_65598 or method_65596 on the same resolver for a given state and stack. Each callback
 * keeps this call's display context, level, owner and seed.
 */
package dev.munch.mixin;

import dev.munch.client.Hook;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10442.class)
abstract class ItemModelResolverMixin {

  @Inject(method = "method_65598", at = @At("TAIL"))
  private void munch$bite(class_10444 output, class_1799 item, class_811 displayContext, class_1937 level, class_11566 owner, int seed, CallbackInfo ci) {
    class_10442 resolver = (class_10442) (Object) this;
    Hook.apply(output, item, displayContext, owner,
        (s, i) -> resolver.method_65598(s, i, displayContext, level, owner, seed),
        (s, i) -> resolver.method_65596(s, i, displayContext, level, owner, seed));
  }
}
