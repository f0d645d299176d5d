/*
 * Supplies Mod Menu with a factory that builds a MunchSettingsScreen on top of the given parent
 * screen.
 */
package dev.munch.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.munch.client.gui.MunchSettingsScreen;

import net.minecraft.class_310;

public final class MunchModMenu implements ModMenuApi {
    @Override public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda reads class_310.method_1551().field_1690 each time a screen is built, not
        // once when the factory is created.
        return parent -> new MunchSettingsScreen(parent, class_310.method_1551().field_1690);
    }
}
