/*
 * Sends this package's screen changes through one helper that hands the screen to the client.
 */
package dev.munch.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_437;

final class ScreenOpener {
    private ScreenOpener() {}

    static void open(class_310 client, class_437 screen) {
        client.method_1507(screen);
    }
}
