/*
 * Enumerates two sex values, MALE and FEMALE, with no fields or methods.
 */
package ru.jalnorix.MedSPDiscountApp.enums;

public enum Sex {
    MALE,
    FEMALE
}
