/*
 * Calls a remote donations API to find a donor by transaction code, record a gift aid declaration
 * linking a merchant and a donor, and update a donor's name, address line and postcode. Each
 * method adds an Authorization header built from "Bearer " and the injected Terminal's access
 * token, read anew per call. It then logs the response code and maps the outcome to a return value
 * or a DonorServiceException. Every body is wrapped in a catch that rethrows through sneakyThrow,
 * so checked exceptions reach callers although no method declares them.
 */
package co.galvotor.kiosk.service;

import android.util.Log;

import c.c0.h_2;
import c.k_2;
import c.o_2;
import c.v.f_2;
import c.y.c.i_2;
import c.y.c.s;

import co.galvotor.kiosk.domain.Donor;
import co.galvotor.kiosk.domain.Merchant;
import co.galvotor.kiosk.terminal.Terminal;

import f.t.t;

import g.c.b.a.a;
import g.c.b.a.b.l_2;
import g.c.b.a.b.q;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public final class DonorService {
  public static final Companion Companion = new Companion(null);

  /**
   * Computed once when the class loads and shared by every log line, so all three operations log
   * under one tag.
   */
  public static final String TAG = s.a(DonorService.class).d();

  public final Terminal terminal;

  @Inject
  public DonorService(Terminal terminal) {
    if (terminal == null) {
      i_2.g("terminal");
      throw null;
    }
    this.terminal = terminal;
  }
  
  private final String getAccessToken() {
    return this.terminal.getAccessToken();
  }
  
  /**
   * Requires a non-null code. A b outcome is cast to Donor and returned. An a_2 outcome becomes a
   * DonorServiceException whose cause is the error's f field. Any other outcome throws c.i_2.
   */
  public final Donor findByTransactionCode(String code) {
    try {
      if (code == null) {
        i_2.g("code");
        throw null;
      }
      Log.d(TAG, "Finding donor for transaction code " + code);
      // The code is URL-encoded as UTF-8 before it joins the query, e.g. "AB 12&x" becomes
      // "AB+12%26x", so spaces and ampersands cannot split the query.
      q request = a.b_4.a("https://api.donations.example/v2/donors/search/findByTransactionCode?code="
          + URLEncoder.encode(code, "UTF-8") + "&projection=allDonorDetails", null);
      k_2[] headers = new k_2[1];
      String authorization = g.a.b.a.a.i("Bearer ").append(getAccessToken()).toString();
      headers[0] = new k_2<>("Authorization", authorization);
      request.c(headers);
      o_2 result = t.H(request, new DonorService$findByTransactionCode$$inlined$responseObject$1());
      g.c.b.a.b.t response = (g.c.b.a.b.t) result.g_3;
      g.c.b.b.a outcome = (g.c.b.b.a) result.h;
      String tag = TAG;
      // The response code is logged before the outcome is inspected, so it still appears when the
      // call goes on to throw.
      g.a.b.a.a.r(g.a.b.a.a.i("Find donor by transaction code response code: "), response.c_4, tag);
      if (outcome instanceof g.c.b.b.a.b) {
        return (Donor) ((g.c.b.b.a.b) outcome).a_4;
      }
      if (outcome instanceof g.c.b.b.a.a_2) {
        l_2 error = (l_2) ((g.c.b.b.a.a_2) outcome).a_4;
        throw new DonorServiceException("Error loading donor data", error.f);
      }
      throw new c.i_2();
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so the original throwable, such as a DonorServiceException,
      // reaches the caller unchanged. This throw only closes the block for Java's flow rules.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * donor and merchant must be non-null, while screenShot and declarationText may be null. The
   * method returns true on a b outcome and never returns false: an a_2 outcome throws
   * DonorServiceException and any other outcome throws c.i_2.
   */
  public final boolean makeDeclaration(Donor donor, Merchant merchant, String screenShot, String declarationText) {
    try {
      if (donor == null) {
        i_2.g("donor");
        throw null;
      }
      if (merchant == null) {
        i_2.g("merchant");
        throw null;
      }
      Log.d(TAG, "Making gift aid declaration");
      q request = a.a_2.c(a.b_4, "https://api.donations.example/v2/giftAidDeclarations", null, 2);
      k_2[] headers = new k_2[1];
      String authorization = g.a.b.a.a.i("Bearer ").append(getAccessToken()).toString();
      headers[0] = new k_2<>("Authorization", authorization);
      request.c(headers);
      // Merchant id 7 and donor id 42 give "merchants/7" and "donors/42", with ids appended as-is.
      // The two optional strings pass through JSONObject.quote, which adds quotes and escapes, or
      // become the bare JSON literal null.
      String template = g.a.b.a.a.f(g.a.b.a.a.i("{\n                    \"merchant\": \"merchants/")
          .append(merchant.getId()).append("\",   \n                    \"donor\": \"donors/")
          .append(donor.getId()).append("\",   \n                    \"screenShot\": ")
          .append(screenShot != null ? JSONObject.quote(screenShot) : "null")
          .append(",   \n                    \"declarationText\": "),
          declarationText != null ? JSONObject.quote(declarationText) : "null",
          "\n                 }");
      if (template == null) {
        i_2.g("$this$trimMargin");
        throw null;
      }
      if ("|" == null) {
        i_2.g("marginPrefix");
        throw null;
      }
      if (!!h_2.o("|")) {
        throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
      }
      // Strip the "|" margin from each line and drop blank first/last lines
      List<String> lines = h_2.r(template);
      int length = template.length();
      int capacity = lines.size() * 0 + length;
      c.y.b.l_2<String, String> indentFunction = h_2.f("");
      int lastIndex = c.v.i_2.J0(lines);
      ArrayList trimmedLines = new ArrayList<>();
      Iterator<String> iterator = lines.iterator();
      int index = 0;
      // Only the first and last lines can be dropped, and only when h_2.o holds for them; every
      // other line is kept and checked for a margin.
      while (iterator.hasNext()) {
        Object element = iterator.next();
        int nextIndex = index + 1;
        if (index < 0) {
          c.v.i_2.Y2();
          throw null;
        }
        String line = (String) element;
        if (index != 0 && index != lastIndex || !h_2.o(line)) {
          int lineLength = line.length();
          int firstNonWhitespace = 0;
          // Scans forward while N accepts the character. Running off the end sets -1, which keeps
          // the line as it was.
          while (true) {
            if (firstNonWhitespace >= lineLength) {
              firstNonWhitespace = -1;
              break;
            }
            if (!c.a.a.a.x0.m.l1.a.N(line.charAt(firstNonWhitespace))) {
              break;
            }
            firstNonWhitespace++;
          }
          String afterMargin;
          // If the scan stops at index 2 of "  |abc", the substring starts at 1 + 2 = 3 and gives
          // "abc". A line whose scanned character is not "|" is kept whole.
          if (firstNonWhitespace == -1 || !line.startsWith("|", firstNonWhitespace)) {
            afterMargin = null;
          } else {
            afterMargin = line.substring("|".length() + firstNonWhitespace);
            i_2.b(afterMargin, "(this as java.lang.String).substring(startIndex)");
          }
          if (afterMargin != null) {
            String indented = indentFunction.invoke(afterMargin);
            if (indented != null) {
              line = indented;
            }
          }
        } else {
          line = null;
        }
        if (line != null) {
          trimmedLines.add(line);
        }
        index = nextIndex;
      }
      StringBuilder builder = new StringBuilder(capacity);
      f_2.p(trimmedLines, builder, "\n", null, null, 0, null, null, 124);
      String requestBody = builder.toString();
      i_2.b(requestBody, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
      // The body is set on the request before request.f() produces the response and outcome pair.
      q.e(request, requestBody, null, 2);
      o_2 result = request.f();
      g.c.b.a.b.t response = (g.c.b.a.b.t) result.g_3;
      g.c.b.b.a outcome = (g.c.b.b.a) result.h;
      String tag = TAG;
      g.a.b.a.a.r(g.a.b.a.a.i("Make gift aid declaration response code: "), response.c_4, tag);
      if (outcome instanceof g.c.b.b.a.b) {
        byte[] body = (byte[]) ((g.c.b.b.a.b) outcome).a_4;
        return true;
      }
      if (outcome instanceof g.c.b.b.a.a_2) {
        l_2 error = (l_2) ((g.c.b.b.a.a_2) outcome).a_4;
        throw new DonorServiceException("Error making gift aid declaration ", error.f);
      }
      throw new c.i_2();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Updates the donor at donor.getId() with its full name, first address line and postcode only.
   * Each value passes through JSONObject.quote, so a double quote inside a name is escaped rather
   * than ending the string. Returns true on a b outcome and otherwise throws as the other methods
   * do.
   */
  public final boolean save(Donor donor) {
    try {
      if (donor == null) {
        i_2.g("donor");
        throw null;
      }
      Log.d(TAG, "Saving donor information");
      q request = a.a_2.b(a.b_4, g.a.b.a.a.i("https://api.donations.example/v2/donors/").append(donor.getId()).toString(),
          null, 2);
      k_2[] headers = new k_2[1];
      String authorization = g.a.b.a.a.i("Bearer ").append(getAccessToken()).toString();
      headers[0] = new k_2<>("Authorization", authorization);
      request.c(headers);
      q.e(request, g.a.b.a.a.k("{ ", "\"fullName\": ").append(JSONObject.quote(donor.getFullName())).append(", ")
          .append("\"firstLineOfAddress\": ").append(JSONObject.quote(donor.getFirstLineOfAddress())).append(", ")
          .append("\"postcode\": ").append(JSONObject.quote(donor.getPostcode())).append("}").toString(), null, 2);
      o_2 result = request.f();
      g.c.b.a.b.t response = (g.c.b.a.b.t) result.g_3;
      g.c.b.b.a outcome = (g.c.b.b.a) result.h;
      String tag = TAG;
      g.a.b.a.a.r(g.a.b.a.a.i("Save donor response code: "), response.c_4, tag);
      if (outcome instanceof g.c.b.b.a.b) {
        byte[] body = (byte[]) ((g.c.b.b.a.b) outcome).a_4;
        return true;
      }
      if (outcome instanceof g.c.b.b.a.a_2) {
        l_2 error = (l_2) ((g.c.b.b.a.a_2) outcome).a_4;
        throw new DonorServiceException("Error saving donor", error.f);
      }
      throw new c.i_2();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  public static final class Companion {
    public Companion() {}

    public Companion(c.y.c.f_2 marker) {
      this();
    }
  }
}
