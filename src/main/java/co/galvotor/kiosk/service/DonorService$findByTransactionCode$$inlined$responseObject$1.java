/*
 * Turns a response into a Donor for the transaction-code lookup. Only the Reader overload parses
 * anything: it runs Gson with the Donor type token. The t overload hands itself and the response
 * to f.t.t.k. The InputStream, String and byte array overloads return null once their argument
 * passes the null check.
 */
package co.galvotor.kiosk.service;

import c.y.c.i_2;

import com.google.gson.Gson;

import g.c.b.a.b.t;
import g.c.b.a.b.u;

import java.io.InputStream;
import java.io.Reader;

public final class DonorService$findByTransactionCode$$inlined$responseObject$1 implements u {
  @Override
  public Object deserialize(t response) {
    if (response == null) {
      i_2.g("response");
      throw null;
    }
    return f.t.t.k(this, response);
  }
  
  @Override
  public Object deserialize(Reader reader) {
    if (reader == null) {
      i_2.g("reader");
      throw null;
    }
    // A new Gson is made per call, and the TypeToken subclass supplies Donor as the target type.
    Object donor = new Gson()
        .fromJson(reader, new DonorService$findByTransactionCode$$inlined$responseObject$1$1().getType());
    i_2.b(donor, "Gson().fromJson<T>(reade\u2026: TypeToken<T>() {}.type)");
    return donor;
  }
  
  @Override
  public Object deserialize(InputStream inputStream) {
    if (inputStream == null) {
      i_2.g("inputStream");
      throw null;
    }
    return null;
  }
  
  @Override
  public Object deserialize(String content) {
    if (content == null) {
      i_2.g("content");
      throw null;
    }
    return null;
  }
  
  @Override
  public Object deserialize(byte[] bytes) {
    if (bytes == null) {
      i_2.g("bytes");
      throw null;
    }
    return null;
  }
}
