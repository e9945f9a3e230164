/*
 * Base class for the sex-specific calculators that shares their threshold-table lookup.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

public abstract class GenderSizeCalculator implements SizeCalculator {
    /**
     * Returns 0 when no threshold exceeds the input, for example on an empty table or an input at
     * or above the last threshold.
     */
    protected int lookupSize(final int input, final int[][] table) {
        for (final int[] aTempTable : table) {
            if (input < aTempTable[0]) {
                return aTempTable[1];
            }
        }

        return 0;
    }
}
