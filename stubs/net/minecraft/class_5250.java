// Stand-in for the game's MutableText: a literal, or a key from the mods' en_us.json.
package net.minecraft;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.fabricmc.loader.Knot;

public class class_5250 implements class_2561 {
  private static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String text;
  private final Object[] args;

  class_5250(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  @Override
  public String getString() {
    if (LANGUAGE.isEmpty()) {
      for (var mod : Knot.mods()) {
        var in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
      }
    }
    // Translates only keys from the mods' en_us.json, through String.format, and leaves literals
    // as they are; the game reads the selected language's files, its own included.
    return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text),
        Arrays.stream(args).map(arg -> arg instanceof class_2561 t ? t.getString() : arg).toArray());
  }
}
