// Stand-in for the game's start: draws a used item as text, or opens the settings as Mod Menu would.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.Knot;
import net.minecraft.*;

public final class Main {
  /**
   * The game's Main parses launch options and starts the client; this one either prints a used
   * item's layers as text grids, for a first argument of "use", or opens each mod's Mod Menu
   * screen and presses its buttons by number.
   */
  public static void main(String[] args) throws Exception {
    if (args[0].equals("use")) {
      var player = new class_1309();
      var remainder = args.length > 4 ? new class_1799(new class_1792(sprite(args[4]), null, null)) : null;
      player.activeItem = new class_1799(new class_1792(sprite(args[1]), args[2].equals("eat") ? class_1839.field_8950 : class_1839.field_8946, remainder));
      player.useTimeLeft = 32 - Integer.parseInt(args[3]);
      var state = new class_10444();
      new class_10442().method_65598(state, player.activeItem, class_811.field_4322, null, player, 0);
      state.layers().forEach(layer -> System.out.print("layer:\n" + grid(layer.quads())));
      return;
    }
    for (var mod : Knot.mods()) {
      if (!mod.has("entrypoints")) continue;
      var entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("modmenu").get(0).getAsString();
      var api = (ModMenuApi) Class.forName(entrypoint).getConstructor().newInstance();
      var parent = new class_437(class_2561.method_43470("Mods"));
      var screen = (class_4667) api.getModConfigScreenFactory().create(parent);
      class_310.method_1551().method_1507(screen);
      var widgets = screen.field_51824.rows.stream().flatMap(Arrays::stream).filter(Objects::nonNull).toList();
      var buttons = widgets.stream().filter(class_4185.class::isInstance).toList();
      for (int n = 0; n < args.length; n++) {
        if (n > 0) ((class_4185) buttons.get(Integer.parseInt(args[n]) - 1)).method_25306();
        System.out.println(n == 0 ? screen.field_22785.getString() : "pressed " + args[n] + ":");
        for (class_339 w : widgets) System.out.println("  [" + w.method_25369().getString() + "] " + (w.tooltip == null ? "" : w.tooltip.text().getString()));
      }
      screen.method_25419();
      System.out.print("closed; config/munch.properties:\n" + Files.readString(Path.of("config/munch.properties")));
    }
  }

  private static class_1058 sprite(String png) throws Exception {
    var image = ImageIO.read(new File(png));
    return new class_1058(new class_1011(image.getWidth(), image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())));
  }

  /** SOUTH quads as a grid: '#' a pixel, 's' one showing another pixel, '.' none. */
  public static String grid(List<class_777> quads) {
    var s = quads.get(0).comp_3724();
    int w = s.method_45851().method_45807();
    int h = s.method_45851().method_45815();
    var cells = ".".repeat(w * h).toCharArray();
    int sides = 0;
    for (class_777 quad : quads) {
      float[] d = new float[32];
      for (int i = 0; i < 32; i++) d[i] = Float.intBitsToFloat(quad.comp_3721()[i]);
      sides += quad.comp_3723().method_10165() == 0 ? 1 : 0;
      if (quad.comp_3723() != class_2350.field_11035) continue;
      // in the stand-in's layout vertex 0 (ints 0-7) is the top-left corner, vertex 2 (ints 16-23) the bottom-right
      int x0 = Math.round(d[0] * w);
      int y0 = Math.round((1 - d[1]) * h);
      int shift = Math.round((d[5] - s.method_4593()) / (s.method_4575() - s.method_4593()) * h - y0) * w
          + Math.round((d[4] - s.method_4594()) / (s.method_4577() - s.method_4594()) * w - x0);
      for (int y = y0; y < Math.round((1 - d[17]) * h); y++) {
        for (int x = x0; x < Math.round(d[16] * w); x++) {
          int shown = y * w + x + shift;
          if (s.method_45851().image().method_61940(shown % w, shown / w) >>> 24 != 0) cells[y * w + x] = shift == 0 ? '#' : 's';
        }
      }
    }
    var out = new StringBuilder();
    for (int y = 0; y < h; y++) out.append(cells, y * w, w).append('\n');
    return out.append(sides).append(" side quads\n").toString();
  }
}
