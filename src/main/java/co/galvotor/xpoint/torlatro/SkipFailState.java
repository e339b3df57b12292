package co.galvotor.xpoint.torlatro;

public class SkipFailState {
  public static SkipFailState instance;
  public static Throwable initError;

  // Keep the cause if the singleton could not be created.
  static {
      try {
          instance = new SkipFailState();
      } catch (Throwable e) {
          initError = e;
      }
  }
}
