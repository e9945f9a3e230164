/*
 * Forwards each calculate call to a male or female calculator chosen by setSex, which the
 * constructor calls first.
 */
package ru.jalnorix.MedSPDiscountApp.utils.calculator_size;

import ru.jalnorix.MedSPDiscountApp.enums.Sex;

public class SizeCalculatorFactoryImpl implements SizeCalculatorFactory {
    /**
     * The calculate methods need this field to be set, and only setSex assigns it, when it
     * receives MALE or FEMALE.
     */
    private SizeCalculator sizeCalculator;

    public SizeCalculatorFactoryImpl(Sex sex) {
        setSex(sex);
    }

    @Override
    public int calculateChest(int chest) {
        return sizeCalculator.calculateChest(chest);
    }

    @Override
    public int calculateHip(int hip) {
        return sizeCalculator.calculateHip(hip);
    }

    @Override
    public int calculateWaist(int waist) {
        return sizeCalculator.calculateWaist(waist);
    }

    @Override
    public void setSex(Sex sex) {
        GenderSizeCalculator genderSizeCalculator = null;
        switch (sex) {
            case MALE:
                genderSizeCalculator = new MaleSizeCalculator();
                break;
            case FEMALE:
                genderSizeCalculator = new FemaleSizeCalculator();
                break;
            default:
                // Any other value returns early and keeps the calculator chosen before.
                return;
        }

        sizeCalculator = genderSizeCalculator;
    }
}
