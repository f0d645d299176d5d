/*
 * Abstract base for option screens built on class_4667. Subclasses fill the list field_51824 with
 * title rows through addHeader and two-widget rows through addRow, and use the button and tooltip
 * helpers to build widgets. Both add methods go through method_20407, and addHeader passes null as
 * the right-hand widget.
 */
package dev.munch.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

public abstract class MunchOptionsScreen extends class_4667 {

  protected MunchOptionsScreen(class_437 lastScreen, class_315 options, class_2561 title) {
    super(lastScreen, options, title);
  }

  protected static class_4185 button(class_2561 message, int width, class_4185.class_4241 onPress) {
    return class_4185.method_46430(message, onPress).method_46432(width).method_46431();
  }

  /**
   * Returns the same widget, so the call can be nested inside addRow.
   */
  protected <T extends class_339> T tooltip(T widget, class_2561 text) {
    widget.method_47400(class_7919.method_47407(text));
    return widget;
  }

  protected void addHeader(class_2561 text) {
      this.field_51824.method_20407(new Header(text), null);
  }

  // Inactive full-width label row used as a section title.
  private static final class Header extends class_339 {
    Header(class_2561 text) {
      super(0, 0, 310, 20, text);
      this.field_22763 = false;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      class_327 font = class_310.method_1551().field_1772;
      // Text is centred at x + width/2; vertically it sits (height - 9)/2 + 1 below the top, so a
      // 20-high row puts it 6 pixels down.
      graphics.method_27534(font, this.method_25369(),
            this.method_46426() + this.method_25368() / 2,
            this.method_46427() + (this.method_25364() - 9) / 2 + 1, 0xFFFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 narration) {
     narration.method_37034(class_6381.field_33788, this.method_25369());
    }
  }

  protected void addRow(class_339 left, class_339 right) {
      this.field_51824.method_20407(left, right);
  }
}
