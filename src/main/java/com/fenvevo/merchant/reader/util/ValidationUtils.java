package com.fenvevo.merchant.reader.util;

import androidx.datastore.preferences.protobuf.DateMath;

import java.util.Calendar;

public class ValidationUtils {

  /**
   * Method to check the card is expired or not
   *
   * @param endCal date the card expiry is checked against
   * @param cardMonth month extract from card input
   * @param cardYear year extract from card input
   * @return boolean for card is expired
   */
  public static boolean isExpired(Calendar endCal, int cardMonth, int cardYear) {
    int calendarYear = endCal.get(Calendar.YEAR);
    // Calendar months count from zero, so one is added to match the 1 to 12 card month.
    int calendarMonth = endCal.get(Calendar.MONTH) + 1;

    // Expands a short card year such as 27 to a full year near the calendar year before comparing.
    int validYear = DateMath.expandYear(calendarYear, 100, 100, cardYear);

    // A card is still valid through its whole expiry month; only earlier months count as expired.
    return validYear < calendarYear || (validYear == calendarYear && cardMonth < calendarMonth);
  }
}
