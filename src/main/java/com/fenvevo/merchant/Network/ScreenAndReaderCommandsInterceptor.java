/*
 * Inspects JSON responses from a configured domain and logs to the backend when one response
 * carries both non-empty reader requests and a show_screen value containing "signature". The
 * request is passed down the chain unchanged. For a matching JSON response the whole body is read
 * into memory and parsed, and the response is then rebuilt with a buffered body holding the same
 * bytes, because reading consumed the original stream. Other responses are returned as received,
 * and I/O errors are rethrown unchecked.
 */
package com.fenvevo.merchant.Network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenvevo.merchant.util.LogUtils;

import java.io.IOException;

import l.c0;
import l.d0;
import l.e0;
import l.h0.c_2;
import l.h0.f.f_2;
import l.s;
import l.t;
import l.y;

import m.e;
import m.g_2;

public class ScreenAndReaderCommandsInterceptor implements s {

    public LogUtils mLogUtils;
    /**
     * Matched with contains against a string field of the request's URL object, so any value
     * containing this substring counts as a match.
     */
    public String mDomain;

    public ScreenAndReaderCommandsInterceptor(String domainName) {
        this(new LogUtils(), domainName);
    }

    public ScreenAndReaderCommandsInterceptor(LogUtils logUtils, String domain) {
        mLogUtils = logUtils;
        mDomain = domain;
    }

    @Override
    public c0 intercept(s.a chain) {
        try {
            final f_2 injection = (f_2) chain;
            final y request = injection.f;
            // The request proceeds down the chain first; everything below works only on the
            // response it returns.
            c0 response = injection.a(request);

            // only inspect responses from the configured domain
            if (!request.a_4.h.contains(mDomain)) {
                return response;
            }

            e0 body = response.l_3;

            if (body == null) {
                return response;
            }

            // check if json response
            if (!isJsonResponse(body)) {
                return response;
            }

            long contentLength = body.a();
            byte[] bytes = readBody(body, contentLength);

            // The bytes are decoded as UTF-8 whatever charset the content type declares.
            JsonElement jsonRoot = new JsonParser().parse(new String(bytes, "UTF-8"));
            if (jsonRoot instanceof JsonObject) {
                JsonElement result = jsonRoot.getAsJsonObject().get("result");
                if ((result instanceof JsonObject)) {
                    JsonObject jsonResult = result.getAsJsonObject();
                    // These casts expect reader to be an object and requests to be an array; any
                    // other JSON type raises ClassCastException, which is not an IOException and
                    // so leaves the catch block below.
                    JsonObject jsonReader = (JsonObject) jsonResult.get("reader");
                    if (jsonReader != null) {
                        JsonArray jsonRequests = (JsonArray) jsonReader.get("requests");
                        if (jsonRequests != null && jsonRequests.size() > 0) {

                            JsonElement screen = jsonResult.get("show_screen");
                            if (screen != null && screen.getAsString().contains("signature")) {
                                JsonObject json = new JsonObject();
                                json.addProperty("url", request.a_4.h);
                                json.add("requests", jsonRequests);
                                json.addProperty("show_screen", screen.getAsString());

                                mLogUtils.logToBackend("Received both reader and signature screen in the same response: " + json);
                            }
                        }
                    }
                }
            }

            // Replace the body with a real (non-streaming) body.
            c0.a newResponseBuilder = new c0.a(response);
            t type = body.i();
            e buffer = new e();
            buffer.S(bytes);
            newResponseBuilder.g_3 = new d0(type, bytes.length, buffer);

            return newResponseBuilder.b();
        } catch (IOException e) {
            // the interceptor method declares no checked exceptions, so pass I/O errors on unchecked
            throw sneakyThrow(e);
        }
    }

    private boolean isJsonResponse(e0 body) {
        // Accepts a body whose media-type object has an a_4 string containing "json", such as
        // application/json or application/problem+json.
        return body != null && body.i() != null && body.i().a_4.contains("json");
    }

    private byte[] readBody(e0 body, long contentLength) throws IOException {
        byte[] bytes;

        // A length above Integer.MAX_VALUE cannot fit in a byte array, so it is rejected before
        // anything is read.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }

        // Read the entire response body.
        g_2 source = body.n();
        try {
            bytes = source.o();
        } finally {
            c_2.f(source);
        }

        // A length of -1 skips this check; otherwise a mismatch fails, for example a declared
        // length of 100 with 80 bytes actually read.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException("Content-Length (" + contentLength + ") and stream length ("
                    + bytes.length + ") disagree");
        }
        return bytes;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
