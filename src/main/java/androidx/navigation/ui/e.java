/*
 * s never returns: it builds the message for a failed polymorphic serializer lookup and always
 * throws IllegalArgumentException.
 */
package androidx.navigation.ui;

import kotlin.reflect.KClass;

public final class e {
    private e() {
    }

    /**
     * A null subClassName gives the missing-discriminator message; otherwise the message names the
     * subclass, e.g. s("Dog", Animal::class) starts "Serializer for subclass 'Dog' is not found in
     * the scope of 'Animal'." and adds the registration hints.
     */
    public static void s(String subClassName, KClass<?> baseClass) {
        String scope = "in the scope of '" + baseClass.getSimpleName() + "'";
        throw new IllegalArgumentException(subClassName == null
                ? "Class discriminator was missing and no default serializers were registered " + scope + "."
                : "Serializer for subclass '" + subClassName + "' is not found " + scope + ".\n"
                + "Check if class with serial name '" + subClassName + "' exists and serializer is registered in a corresponding SerializersModule.\n"
                + "To be registered automatically, class '" + subClassName + "' has to be '@Serializable', and the base class '"
                + baseClass.getSimpleName() + "' has to be sealed and '@Serializable'.");
    }
}
