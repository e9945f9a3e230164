/*
 * Declares the conversion of chest, hip and waist measurements into a size number, implemented by
 * the male and female calculators and by the factory wrapper.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

public interface SizeCalculator {

    int calculateChest(int chest);

    int calculateHip(int hip);

    int calculateWaist(int waist);

}
