// Stand-in for the game's GameOptionsScreen.
package net.minecraft;

public abstract class class_4667 extends class_437 {
  protected final class_437 field_21335;
  public class_353 field_51824;

  public class_4667(class_437 parent, class_315 options, class_2561 title) {
    super(title);
    field_21335 = parent;
  }

  @Override
  protected void method_25426() {
    // Only makes an empty list and calls the add-options hook; the game's init also lays out
    // header, body and footer.
    field_51824 = new class_353();
    method_60325();
  }

  protected abstract void method_60325();
}
