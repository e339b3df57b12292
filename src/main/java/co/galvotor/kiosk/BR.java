/*
 * Gives each property name a fixed int id, from 0 for _all up to 13 for viewModel, so other code
 * can name properties by number.
 */
package co.galvotor.kiosk;

public class BR {
  /**
   * Id 0 is kept for _all, and the named properties start at 1.
   */
  public static final int _all = 0;

  public static final int completed = 1;

  public static final int current = 2;

  public static final int currentStep = 3;

  public static final int event = 4;

  public static final int fundraisingViewModel = 5;

  public static final int hideSwitch = 6;

  public static final int hideTitle = 7;

  public static final int hint = 8;

  public static final int label = 9;

  public static final int selected = 10;

  public static final int stepNumber = 11;

  public static final int value = 12;

  public static final int viewModel = 13;
}
