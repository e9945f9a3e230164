/*
 * Returns obj unless it is null, else defaultObj, which must be non-null.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item;

import java.util.Objects;

public final class Defaults
{
   public static Object orDefault(Object obj, Object defaultObj)
   {
      return null != obj ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
   }
}
