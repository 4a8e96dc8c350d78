package co.infinum.retromock;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Simple class for handling precondition checks
 */
final class Preconditions {

    private Preconditions() {
        // No instances.
    }

    /**
     * Ensures that object reference passed as a parameter to the calling method is not null.
     *
     * @param reference    an object reference
     * @param errorMessage message for {@link NullPointerException}
     * @throws NullPointerException if reference is null
     */
    static void checkNotNull(@Nullable Object reference, String errorMessage) {
        // Throws NullPointerException carrying errorMessage when reference is null, and does
        // nothing otherwise.
        Objects.requireNonNull(reference, errorMessage);
    }

    /**
     * Ensures that array reference passed as a parameter to the calling method is not empty.
     *
     * @param array        an array reference
     * @param errorMessage message for {@link IllegalArgumentException}
     * @throws IllegalArgumentException if array is empty
     */
    static void checkNotEmpty(@Nonnull Object[] array, String errorMessage) {
        // Only a zero length fails. Null elements inside the array are accepted.
        if (array.length == 0) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that array reference passed as a parameter to the calling method is not null or empty.
     *
     * @param array        an array reference
     * @param errorMessage message for {@link NullPointerException} or {@link IllegalArgumentException}
     * @throws NullPointerException     if array is null
     * @throws IllegalArgumentException if array is empty
     */
    static void checkNotNullOrEmpty(@Nullable Object[] array, String errorMessage) {
        // Null is checked first so a null array fails with NullPointerException instead of on the
        // length read below. Both checks use the same message.
        checkNotNull(array, errorMessage);
        checkNotEmpty(array, errorMessage);
    }
}
