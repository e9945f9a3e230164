/*
 * Checks size lookups on one calculator for each sex, with setSex switching between them. For men,
 * chest 100 gives 50, waist 85 gives 48, hip 80 gives 42 and hip 200 gives 84. For women, chest 95
 * gives 48, waist 70 gives 46, hip 60 gives 38 and hip 200 gives 80.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.jalnorix.MedSPDiscountApp.enums.Sex;

public class SizeCalculatorTest {

    @Test
    public void measurementsMapToTheSizeTableOfTheChosenSex() {
        SizeCalculatorFactory calculator = new SizeCalculatorFactoryImpl(Sex.MALE);
        assertEquals(50, calculator.calculateChest(100));
        assertEquals(48, calculator.calculateWaist(85));
        assertEquals(42, calculator.calculateHip(80));
        assertEquals(84, calculator.calculateHip(200));

        calculator.setSex(Sex.FEMALE);
        assertEquals(48, calculator.calculateChest(95));
        assertEquals(46, calculator.calculateWaist(70));
        assertEquals(38, calculator.calculateHip(60));
        assertEquals(80, calculator.calculateHip(200));
    }
}
