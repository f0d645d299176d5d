/*
 * Hands the translatable, literal and empty text factories of class_2561 through one helper that
 * cannot be instantiated.
 */
package dev.munch.client;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

/** Factories for the few text component kinds needed. */
public final class Texts {
    private Texts() {}

    /**
     * The varargs array goes through unchanged as the arguments for the translation key.
     */
    public static class_5250 translatable(String key, Object... args) {
        return class_2561.method_43469(key, args);
    }

    public static class_5250 literal(String value) {
        return class_2561.method_43470(value);
    }

    public static class_5250 empty() {
        return class_2561.method_43473();
    }
}
