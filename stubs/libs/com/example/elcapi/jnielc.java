package com.example.elcapi;

/**
 * Stand-in for the LED strip's native library (a device driver, not available here). It keeps the
 * duty cycle last set for each colour flag in memory and answers 0 (success) like the driver.
 */
public final class jnielc {
    private static final java.util.Map<Integer, Integer> PWM = new java.util.HashMap<>();

    private jnielc() {}

    public static synchronized int ledoff() {
        PWM.clear();
        return 0;
    }

    public static synchronized int ledseek(int led, int pwm) {
        PWM.put(led, pwm);
        return 0;
    }

    public static int seekstart() {
        return 0;
    }

    public static int seekstop() {
        return 0;
    }
}
