/*
 * Builds the settings screen: a header and a row of two buttons that flip MunchSettings.food and
 * MunchSettings.drinks, each labelled with its current ON or OFF state. Closing saves both values
 * and opens the parent screen.
 */
package dev.munch.client.gui;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import dev.munch.client.MunchSettings;
import dev.munch.client.Texts;

import net.minecraft.*;

/** Mod Menu's settings screen: a header and one row with the Food and Drinks toggles. */
public final class MunchSettingsScreen extends MunchOptionsScreen {

  public MunchSettingsScreen(class_437 parent, class_315 options) {
    super(parent, options, Texts.translatable("munch.settings"));
  }

  @Override
  protected void method_60325() {
    addHeader(Texts.translatable("munch.settings.kinds"));
    addRow(toggle("munch.settings.food", () -> MunchSettings.food, on -> MunchSettings.food = on),
        toggle("munch.settings.drinks", () -> MunchSettings.drinks, on -> MunchSettings.drinks = on));
  }

  private class_4185 toggle(String key, BooleanSupplier value, Consumer<Boolean> set) {
    // The key's translation takes the ON or OFF text as its argument; after a flip the label is
    // rebuilt from the new value.
    return tooltip(button(Texts.translatable(key, class_5244.method_36134(value.getAsBoolean())), 150, button -> {
      set.accept(!value.getAsBoolean());
      button.method_25355(Texts.translatable(key, class_5244.method_36134(value.getAsBoolean())));
    }), Texts.translatable(key + ".tooltip"));
  }

  @Override
  public void method_25419() {
    // Toggles change the static fields at once; this call writes them to the properties file.
    MunchSettings.save();
    ScreenOpener.open(this.field_22787, this.field_21335);
  }
}
