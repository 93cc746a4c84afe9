/*
 * Checks that the converters refuse input they cannot map: StatusConverter throws
 * IllegalArgumentException for an unknown code or display, and the numeric converters throw
 * ClassCastException for a String.
 */
package converter;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ConverterTest {

    @Test
    void unknownStatusAndNonNumbersAreRefused() {
        StatusConverter status = new StatusConverter();
        assertThrows(IllegalArgumentException.class, () -> status.convertForward("X"));
        assertThrows(IllegalArgumentException.class, () -> status.convertReverse("Closed"));
        assertThrows(ClassCastException.class, () -> new DoubleConverter().convertReverse("abc"));
        assertThrows(ClassCastException.class, () -> new FloatConverter().convertReverse("abc"));
    }
}
