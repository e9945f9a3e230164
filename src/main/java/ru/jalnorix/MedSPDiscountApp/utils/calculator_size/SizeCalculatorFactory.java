/*
 * Adds setSex to the calculator contract, so one object can both compute sizes and switch which
 * sex's tables it uses.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

import ru.jalnorix.MedSPDiscountApp.enums.Sex;

public interface SizeCalculatorFactory extends SizeCalculator {

    void setSex(Sex sex);

}
