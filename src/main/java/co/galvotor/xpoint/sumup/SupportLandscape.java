/*
 * Makes one shared SupportLandscape when the class loads and keeps any failure. getInstance()
 * hands out that object, or throws NoAspectBoundException carrying the kept cause.
 */
package co.galvotor.xpoint.sumup;

import org.aspectj.lang.NoAspectBoundException;

public class SupportLandscape {
  public static SupportLandscape instance;
  public static Throwable initError;

  // Keep the cause if the singleton could not be created.
  static {
      try {
          instance = new SupportLandscape();
      } catch (Throwable e) {
          initError = e;
      }
  }
public static SupportLandscape getInstance() {
if (instance == null) {
    throw new NoAspectBoundException(
        "co_galvotor_xpoint_sumup_SupportLandscape",initError);
}
return instance;}
}
