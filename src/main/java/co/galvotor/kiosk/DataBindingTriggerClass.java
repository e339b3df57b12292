/*
 * Declares an empty public class with no fields or methods.
 */
package co.galvotor.kiosk;

public class DataBindingTriggerClass {
}
