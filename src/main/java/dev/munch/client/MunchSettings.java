package dev.munch.client;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** Which kinds of use are bitten; kept in config/munch.properties and read on first use. */
public final class MunchSettings {

  private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("munch.properties");

  public static boolean food;
  public static boolean drinks;

  static {
    load();
  }

  private MunchSettings() {}

  /** A kind missing from the file, or a missing file, is on. */
  public static void load() {
    Properties properties = new Properties();
    try (Reader in = Files.newBufferedReader(FILE)) {
      properties.load(in);
    } catch (IOException missing) {
      // no file yet
    }
    food = !"false".equals(properties.getProperty("food"));
    drinks = !"false".equals(properties.getProperty("drinks"));
  }

  public static void save() {
    try {
      Files.createDirectories(FILE.getParent());
      Files.writeString(FILE, "food=" + food + "\ndrinks=" + drinks + "\n");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
