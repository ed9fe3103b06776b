package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * What the Compose compiler emits for Updater.set(compositeKeyHash, SetCompositeKeyHash) after the
 * caller's "inserting, or remembered value differs" test: remember the hash and apply the setter
 * to the node just emitted.
 */
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static void applyKeyHash(int rememberedHash, Composer composer, int hash, Function2 setter) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(hash, setter);
    }

    public static void updateCompositeKeyHash(int rememberedHash, Composer composer, int hash, Function2 setter) {
        applyKeyHash(rememberedHash, composer, hash, setter);
    }
}
