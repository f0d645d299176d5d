/*
 * Tests draw 4-pixel-wide items built from text rows and compare each layer, rendered as a text
 * grid by Main.grid, against the expected shape. Further tests cover the settings screen and file,
 * the stick finder and Quad.fixNormal. MunchSettings is static and shared, so tests that change it
 * set it back.
 */
package dev.munch.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import dev.munch.core.Stick;
import dev.munch.fabric.MunchModMenu;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Draws through the resolver with the mixins Knot applied, as the game does. */
class HookTest {
  static final class_1839 EAT = class_1839.field_8950;
  static final class_811 HAND = class_811.field_4322;
  static final String[] SQUARE = {"####", "####", "####", "####"};

  /** '#' food, 'w' wood, '.' none. */
  static int[] argb(String... rows) {
    // Any character but '#' and 'w' gives 0, whose zero alpha marks the pixel as absent.
    return String.join("", rows).chars().map(c -> c == '#' ? 0xFF20A020 : c == 'w' ? 0xFF785028 : 0).toArray();
  }

  static Stick.Result find(String... rows) {
    return Stick.find(argb(rows), 4, rows.length);
  }

  static class_1799 item(class_1839 use, String... rows) {
    return new class_1799(new class_1792(new class_1058(new class_1011(4, argb(rows))), use, null));
  }

  /** The layers drawn while the owner has used {@code using} for that many of its 32 ticks. */
  static List<class_10444.class_10446> draw(class_1799 stack, class_1799 using, int used, class_811 context) {
    var owner = new class_1309();
    owner.activeItem = using;
    // With 32-tick use, used 16 gives an eaten fraction of 0.5 and 32 gives 1.
    owner.useTimeLeft = 32 - used;
    var state = new class_10444();
    new class_10442().method_65598(state, stack, context, null, owner, 0);
    return state.layers();
  }

  static String grid(class_1799 stack, int used, int layer) {
    return Main.grid(draw(stack, stack, used, HAND).get(layer).quads());
  }

  @Test
  void biteTakesTheTopRightWithSideQuadsFacingOut() {
    var apple = item(EAT, SQUARE);
    // Radius is 0.5 times the 5.66 diagonal, 2.83: (3,3) at 3.54 from the top-right stays, (3,2)
    // at 2.55 goes. The staircase left has 16 open edges.
    assertEquals("#...\n##..\n###.\n####\n16 side quads\n", grid(apple, 16, 0));
    for (class_777 quad : draw(apple, apple, 16, HAND).get(0).quads()) {
      var q = Quad.of(quad);
      // Corners 0, 1, 2 must wind so their normal points along the quad's own direction.
      var normal = q.position(1).sub(q.position(0)).cross(q.position(2).sub(q.position(0)));
      assertTrue(normal.dot(q.direction().method_10148(), q.direction().method_10164(), q.direction().method_10165()) > 0);
    }
  }

  @Test
  void drainTakesTheTopRows() {
    // At half of 4 rows, rows 0 and 1 drain; the 4 by 2 block left has 12 open edges.
    assertEquals("....\n....\n####\n####\n12 side quads\n", grid(item(class_1839.field_8946, SQUARE), 16, 0));
  }

  @Test
  void stickStaysAndShowsWhereFoodHidIt() {
    var drumstick = item(EAT, "####", "####", "####", "####", ".w..", ".w..", ".w..", ".w..");
    // At 31 of 32 ticks all food is gone; the handle stays, rows 2 and 3 show other pixels ('s'),
    // and the 1 by 6 column has 14 open edges.
    assertEquals("....\n....\n.s..\n.s..\n.#..\n.#..\n.#..\n.#..\n14 side quads\n", grid(drumstick, 31, 0));
  }

  @Test
  void remainderComponentShowsBesideTheBitesThenAlone() {
    var stew = new class_1799(new class_1792(new class_1058(new class_1011(4, argb(SQUARE))), EAT, item(null, SQUARE)));
    stew.components.put(class_9334.field_53965, new class_10191(item(null, "....", "####", ".##.", "....")));
    // Layer 1 matches the component's shape, not the square of the item's own remainder.
    assertEquals("....\n####\n.##.\n....\n0 side quads\n", grid(stew, 16, 1));
    // At 32 ticks the radius, 5.66, passes the farthest centre at 4.95, so nothing is left and the
    // remainder is drawn alone.
    assertEquals(grid(stew, 16, 1), grid(stew, 32, 0));
    assertEquals(1, draw(stew, stew, 32, HAND).size());
  }

  @Test
  void leftWholeOutsideTheHandsWhenNotInUseOrSwitchedOff() {
    var apple = item(EAT, SQUARE);
    // Two quads are the two unbitten faces: here a context outside HANDS, next a different item in
    // use, then food switched off.
    assertEquals(2, draw(apple, apple, 16, class_811.field_4317).get(0).quads().size());
    assertEquals(2, draw(apple, item(EAT, SQUARE), 16, HAND).get(0).quads().size());
    MunchSettings.food = false;
    assertEquals(2, draw(apple, apple, 16, HAND).get(0).quads().size());
    MunchSettings.food = true;
  }

  @Test
  void settingsToggleFoodAndKeepIt() throws Exception {
    var parent = new class_437(null);
    var screen = (class_4667) new MunchModMenu().getModConfigScreenFactory().create(parent);
    class_310.method_1551().method_1507(screen);
    var row = screen.field_51824.rows.get(1);
    assertEquals("Bitten while used", screen.field_51824.rows.get(0)[0].method_25369().getString());
    assertEquals("Food in hand loses bites as it is eaten.", row[0].tooltip.text().getString());
    ((class_4185) row[0]).method_25306();
    assertEquals("Food: OFF", row[0].method_25369().getString());
    assertEquals("Drinks: ON", row[1].method_25369().getString());
    screen.method_25419();
    assertSame(parent, class_310.method_1551().field_1755);
    var file = Path.of("config/munch.properties");
    assertEquals("food=false\ndrinks=true\n", Files.readString(file));
    MunchSettings.food = true;
    MunchSettings.load();
    assertFalse(MunchSettings.food);
    Files.delete(file);
    // With the file gone, reloading turns both kinds back on.
    MunchSettings.load();
  }

  @Test
  void stickFindsADiagonalHandleButNoLookalikes() {
    // Index 5 * 4 is pixel (0,5), the handle's bottom-left tip.
    assertTrue(find("####", "####", "...w", "..w.", ".w..", "w...").stick[5 * 4]);
    // too large a share of the opaque pixels, a shallow diagonal without a tip, nothing opaque
    assertNull(find("###.", ".w..", ".w..", ".w..", ".w.."));
    assertNull(find("####", "####", "...w", "..w.", ".w..", "wwww"));
    assertNull(find("....", "...."));
  }

  @Test
  void fixNormalPointsNonZeroNormalsAlongTheDirection() {
    int[] data = new int[32];
    data[7] = 0x12007F00;
    // Vertex 0's packed normal is int 7 of the 32, eight per vertex; vertex 1's at int 15 is zero
    // and must stay zero.
    new Quad(null, null, null, null, class_2350.field_11033, null).fixNormal(data);
    assertEquals(0x12008100, data[7]);
    assertEquals(0, data[15]);
  }
}
