package co.galvotor.xpoint.sumup;

public class FixPaymentBackButton {
  public static FixPaymentBackButton instance;
  public static Throwable initError;

  // Keep the cause if the singleton could not be created.
  static {
      try {
          instance = new FixPaymentBackButton();
      } catch (Throwable e) {
          initError = e;
      }
  }
}
