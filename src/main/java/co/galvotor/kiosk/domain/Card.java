/*
 * Holds a card as five immutable, Serializable strings (type, last four digits, expiry month and
 * year, and a token), each exposed through a plain getter.
 */
package co.galvotor.kiosk.domain;

import c.y.c.i_2;

import java.io.Serializable;

public final class Card implements Serializable {
  public final String expiryMonth;
  
  public final String expiryYear;
  
  public final String last4Digits;
  
  public final String token;
  
  public final String type;
  
  /**
   * Arguments come in the order type, last4Digits, expiryMonth, expiryYear, token, which differs
   * from the field order. Each is checked for null in that order, so the first null one is named
   * to i_2.g, and throw null raises NullPointerException if that call returns. Only null is
   * rejected; a month such as "13" passes.
   */
  public Card(String type, String last4Digits, String expiryMonth, String expiryYear, String token) {
    if (type == null) {
      i_2.g("type");
      throw null;
    }
    if (last4Digits == null) {
      i_2.g("last4Digits");
      throw null;
    }
    if (expiryMonth == null) {
      i_2.g("expiryMonth");
      throw null;
    }
    if (expiryYear == null) {
      i_2.g("expiryYear");
      throw null;
    }
    if (token == null) {
      i_2.g("token");
      throw null;
    }
    this.type = type;
    this.last4Digits = last4Digits;
    this.expiryMonth = expiryMonth;
    this.expiryYear = expiryYear;
    this.token = token;
  }
  
  public final String getExpiryMonth() {
    return this.expiryMonth;
  }
  
  public final String getExpiryYear() {
    return this.expiryYear;
  }
  
  public final String getLast4Digits() {
    return this.last4Digits;
  }
  
  public final String getToken() {
    return this.token;
  }
  
  public final String getType() {
    return this.type;
  }
}
