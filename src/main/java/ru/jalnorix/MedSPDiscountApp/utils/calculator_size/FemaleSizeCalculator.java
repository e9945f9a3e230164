/*
 * Converts female chest, waist and hip measurements into a size from 38 to 80 using three
 * threshold tables. Each calculate method first clamps values below or above its table's range to
 * the smallest or largest size. It passes everything else to the inherited lookupSize, which
 * returns the size paired with the first threshold strictly greater than the input.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

public class FemaleSizeCalculator extends GenderSizeCalculator {
    /**
     * Rows are {threshold, size} in ascending threshold order, which lookupSize needs because it
     * stops at the first threshold above the input.
     */
    private final static int[][] chest = {
            {78, 38},
            {82, 40},
            {86, 42},
            {90, 44},
            {94, 46},
            {98, 48},
            {102, 50},
            {106, 52},
            {110, 54},
            {114, 56},
            {118, 58},
            {122, 60},
            {126, 62},
            {130, 64},
            {134, 66},
            {138, 68},
            {142, 70},
            {146, 72},
            {150, 74},
            {154, 76},
            {158, 78},
            {162, 80}
    };

    private final static int[][] waist = {
            {56, 38},
            {60, 40},
            {64, 42},
            {68, 44},
            {73, 46},
            {78, 48},
            {81, 50},
            {85, 52},
            {90, 54},
            {95, 56},
            {100, 58},
            {105, 60},
            {110, 62},
            {115, 64},
            {120, 66},
            {126, 68},
            {131, 70},
            {137, 72},
            {142, 74},
            {147, 76},
            {153, 78},
            {158, 80}
    };

    private final static int[][] hip = {
            {86, 38},
            {90, 40},
            {94, 42},
            {98, 44},
            {102, 46},
            {106, 48},
            {110, 50},
            {114, 52},
            {118, 54},
            {122, 56},
            {126, 58},
            {130, 60},
            {134, 62},
            {138, 64},
            {142, 66},
            {146, 68},
            {150, 70},
            {154, 72},
            {158, 74},
            {162, 76},
            {166, 78},
            {170, 80}
    };


    @Override
    public int calculateChest(final int chest) {
        // Example: chest 80 passes both checks, and in the table 80 < 78 fails while 80 < 82
        // holds, so the result is 40.
        if (chest <= 74)
            return 38;

        // Chest 161 would still map to 80 through the table (161 < 162), but 162 and above match
        // no row and would get 0 from lookupSize.
        if (chest >= 161)
            return 80;

        return lookupSize(chest, FemaleSizeCalculator.chest);
    }

    @Override
    public int calculateHip(final int hip) {
        if (hip <= 82)
            return 38;

        // Hip 170 and above match no row in the hip table, so without this clamp they would get 0.
        if (hip >= 169)
            return 80;

        return lookupSize(hip, FemaleSizeCalculator.hip);
    }

    @Override
    public int calculateWaist(final int waist) {
        if (waist <= 52)
            return 38;

        // Waist 157 would map to 80 through the table (157 < 158), but 158 and above match no row.
        if (waist >= 157)
            return 80;

        return lookupSize(waist, FemaleSizeCalculator.waist);
    }

}
