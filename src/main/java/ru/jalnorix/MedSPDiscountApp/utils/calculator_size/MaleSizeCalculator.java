/*
 * Converts male chest, waist and hip measurements into a size from 42 to 84 using three threshold
 * tables. Each calculate method clamps values below or above its range to the smallest or largest
 * size. It passes the rest to the inherited lookupSize, which returns the size of the first row
 * whose threshold strictly exceeds the input.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

public class MaleSizeCalculator extends GenderSizeCalculator {

    /**
     * Rows are {threshold, size} in ascending threshold order, which the first-match lookup
     * depends on.
     */
    private final static int[][] chest = {
            {86, 42},
            {90, 44},
            {94, 46},
            {98, 48},
            {102, 50},
            {106, 52},
            {110, 54},
            {115, 56},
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
            {162, 80},
            {166, 82},
            {170, 84}
    };

    private final static int[][] waist = {
            {74, 42},
            {78, 44},
            {82, 46},
            {86, 48},
            {90, 50},
            {94, 52},
            {98, 54},
            {102, 56},
            {106, 58},
            {110, 60},
            {114, 62},
            {118, 64},
            {122, 66},
            {126, 68},
            {130, 70},
            {134, 72},
            {138, 74},
            {142, 76},
            {146, 78},
            {150, 80},
            {154, 82},
            {158, 84}
    };

    private final static int[][] hip = {
            {94, 42},
            {97, 44},
            {100, 46},
            {103, 48},
            {106, 50},
            {109, 52},
            {112, 54},
            {115, 56},
            {118, 58},
            {121, 60},
            {124, 62},
            {127, 64},
            {130, 66},
            {133, 68},
            {136, 70},
            {139, 72},
            {142, 74},
            {146, 76},
            {148, 78},
            {151, 80},
            {154, 82},
            {157, 84}
    };

    @Override
    public int calculateChest(final int chest) {
        // Example: chest 83 passes both checks, and 83 < 86 matches the first row, giving 42.
        if (chest <= 82)
            return 42;

        // Chest 169 maps to 84 through the table anyway (169 < 170), but 170 and above would match
        // no row and get 0.
        if (chest >= 169)
            return 84;

        return lookupSize(chest, MaleSizeCalculator.chest);
    }

    @Override
    public int calculateHip(final int hip) {
        if (hip <= 91)
            return 42;

        // Example: hip 155 stays below this clamp and matches 155 < 157, giving 84. Hip 157 and up
        // would match no row without the clamp.
        if (hip >= 156)
            return 84;

        return lookupSize(hip, MaleSizeCalculator.hip);
    }

    @Override
    public int calculateWaist(final int waist) {
        if (waist <= 70)
            return 42;

        // Waist 157 falls under 158 in the table, but 158 and above would otherwise get 0.
        if (waist >= 157)
            return 84;

        return lookupSize(waist, MaleSizeCalculator.waist);
    }

}
