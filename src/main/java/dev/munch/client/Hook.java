/*
 * Rebuilds the quads of a hand-held item while its holder eats or drinks it, so the sprite loses
 * pixels as use time passes. apply checks the display context, the holder's active item and the
 * settings, turns elapsed use time into an eaten fraction, and runs bite on each quad layer. bite
 * replaces a layer's quads in place with one small quad per still-showing pixel on each face, plus
 * side quads along open edges. If no layer keeps anything, the remainder goes to update; otherwise
 * a non-empty remainder goes to append.
 */
package dev.munch.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;

import dev.munch.core.Stick;
import dev.munch.mixin.ItemStackRenderStateAccessor;
import dev.munch.mixin.LayerRenderStateAccessor;
import dev.munch.mixin.SpriteContentsAccessor;

import net.minecraft.*;

import org.joml.Vector3f;

/** Draws the item a living entity eats or drinks bitten, once the resolver has filled its state. */
public final class Hook {

  /**
   * Only these four display contexts are bitten; any other context leaves the item whole.
   */
  private static final List<class_811> HANDS =
      List.of(class_811.field_4321, class_811.field_4322, class_811.field_4323, class_811.field_4320);
  private static final class_2350[] SIDES =
      {class_2350.field_11039, class_2350.field_11034, class_2350.field_11036, class_2350.field_11033};

  private Hook() {}

  public static void apply(class_10444 output, class_1799 item, class_811 context, class_11566 owner,
      BiConsumer<class_10444, class_1799> update, BiConsumer<class_10444, class_1799> append) {
    var user = HANDS.contains(context) && owner != null ? owner.method_72393() : null;
    if (user == null || !user.method_6115() || !Use.same(user.method_6030(), item)) return;
    int kind = Use.kind(item);
    // EAT needs the food setting and DRINK the drinks setting; any other kind of use returns
    // unbitten.
    if (kind == Use.EAT ? !MunchSettings.food : kind != Use.DRINK || !MunchSettings.drinks) return;
    int duration = Use.duration(item, user);
    // Fraction used so far, capped at 1: with 32 ticks and 16 left, eaten is 0.5.
    float eaten = Math.min(1, (duration - user.method_6014()) / (float) duration);
    var state = (ItemStackRenderStateAccessor) output;
    boolean left = false;
    for (int i = 0; i < state.munch$activeLayerCount(); i++) {
      var layer = (LayerRenderStateAccessor) state.munch$layers()[i];
      if (layer.munch$specialRenderer() == null) bite(layer.munch$quads(), kind, eaten);
      // A special-renderer layer always counts as left; a quad layer counts only if bite kept some
      // quads.
      left |= layer.munch$specialRenderer() != null || !layer.munch$quads().isEmpty();
    }
    var remainder = Use.remainder(item);
    if (!left) {
      // Nothing is left, so the remainder replaces the item, even when it is empty.
      update.accept(output, remainder);
    } else if (!remainder.method_7960()) {
      append.accept(output, remainder);
    }
  }

  /** Per sprite: a quad per showing pixel on each face, and side quads on its open edges. */
  private static void bite(List<class_777> quads, int kind, float eaten) {
    // Only faces toward field_11043 or field_11035 are collected, so every other quad is dropped
    // from the layer, and a sprite with none of those faces adds nothing.
    var faces = new LinkedHashMap<class_1058, List<Quad>>();
    for (class_777 baked : quads) {
      var quad = Quad.of(baked);
      var ofSprite = faces.computeIfAbsent(quad.sprite(), sprite -> new ArrayList<>());
      if (quad.direction() == class_2350.field_11043 || quad.direction() == class_2350.field_11035) ofSprite.add(quad);
    }
    var out = new ArrayList<class_777>();
    faces.forEach((sprite, ofSprite) -> {
      var contents = sprite.method_45851();
      int w = contents.method_45807();
      int h = contents.method_45815();
      var image = ((SpriteContentsAccessor) contents).munch$originalImage();
      int[] argb = new int[w * h];
      for (int i = 0; i < argb.length; i++) argb[i] = Pixels.argb(image, i % w, i / w);
      var stick = kind == Use.EAT ? Stick.find(argb, w, h) : null;
      int[] shows = new int[argb.length];
      for (int i = 0; i < argb.length; i++) {
        // EAT clears pixels whose centre lies within eaten times the diagonal of the top-right
        // corner: at 4 by 4 and 0.5 the radius is 2.83, so (2,1) at 2.12 goes and (1,1) at 2.92
        // stays. DRINK clears rows y < eaten * h.
        boolean gone = kind == Use.EAT ? Math.hypot(w - i % w - 0.5, i / w + 0.5) < eaten * Math.hypot(w, h) : i / w < eaten * h;
        // shows[i] is the pixel whose texel is drawn at i: i itself, a stick-supplied pixel for
        // eaten food, or -1 for nothing.
        shows[i] = argb[i] >>> 24 == 0 ? -1 : stick != null && stick.stick[i] || !gone ? i
            : stick != null && stick.source != null ? stick.source[i] : -1;
      }
      for (int i = 0; i < argb.length; i++) {
        if (shows[i] < 0) continue;
        int x = i % w;
        int y = i / w;
        // After the face loop these hold the last face's coordinates, which this pixel's side
        // quads reuse.
        float[] u = null;
        float[] v = null;
        for (Quad face : ofSprite) {
          Vector3f[] corners = new Vector3f[4];
          u = new float[4];
          v = new float[4];
          for (int k = 0; k < 4; k++) {
            int a = face.end(k, false);
            int b = face.end(k, true);
            corners[k] = face.at((x + a) / (float) w, (y + b) / (float) h);
            // Samples the pixel in shows[i], not i: at width 4, shows 5 is texel column 1, row 1.
            u[k] = sprite.method_4594() + (shows[i] % w + a) * (sprite.method_4577() - sprite.method_4594()) / w;
            v[k] = sprite.method_4593() + (shows[i] / w + b) * (sprite.method_4575() - sprite.method_4593()) / h;
          }
          out.add(face.with(corners, u, v, face.direction()).bake());
        }
        // Side quads join the first two faces, so they need both; an edge is skipped when its
        // neighbour is inside the image and showing.
        for (int e = 0; e < 4 && ofSprite.size() > 1; e++) {
          int dx = SIDES[e].method_10148();
          // Negated because image rows grow downward while the y offset points up.
          int dy = -SIDES[e].method_10164();
          if (x + dx >= 0 && y + dy >= 0 && x + dx < w && y + dy < h && shows[i + dy * w + dx] >= 0) continue;
          float a = (x + Math.max(dx, 0)) / (float) w;
          float b = (y + Math.max(dy, 0)) / (float) h;
          // A horizontal neighbour gives an edge one pixel long down the image, a vertical one an
          // edge one pixel long across.
          float a1 = a + dy * dy / (float) w;
          float b1 = b + dx * dx / (float) h;
          Quad front = ofSprite.get(0);
          Vector3f[] c = {front.at(a, b), front.at(a1, b1), ofSprite.get(1).at(a1, b1), ofSprite.get(1).at(a, b)};
          // counter-clockwise seen from outside, as vanilla quads are
          if (c[1].sub(c[0], new Vector3f()).cross(c[2].sub(c[0], new Vector3f())).dot(dx, -dy, 0) < 0) {
            c = new Vector3f[] {c[0], c[3], c[2], c[1]};
          }
          out.add(front.with(c, u, v, SIDES[e]).bake());
        }
      }
    });
    // Rewrites the layer's own list, so that list must be mutable.
    quads.clear();
    quads.addAll(out);
  }
}
