package com.zalsavel.android.net

import json.JsonMapper
import http.ContentType
import http.JsonBody
import http.RequestBody
import http.UrlBuilder

/**
 * A representation of a HTTP Request.
 */
internal class Request(val url : UrlBuilder, val method: HttpMethod, val headers: Headers, val body: RequestBody?) {

    class Builder {
        private var method: HttpMethod = HttpMethod.GET

        var url : UrlBuilder? = null

        private var body: RequestBody? = null

        val headers: Headers = Headers()

        fun setMethod(method : HttpMethod) {
            this.method = method
        }

        fun addHeader(name: String, value: String) {
            // Replaces any values stored under this exact name, unlike Headers.header, which
            // appends.
            headers[name] = mutableListOf(value)
        }

        /**
         * Creates the request based on the given parameter.
         *
         * @return Request
         */
        fun build(): Request {
            //First we verify if everything is ok
            val tmpUrl = url ?: throw IllegalArgumentException("url must not be null")

            // Set mandatory headers, these header are not set if they already have been set.
            headers.apply {
                // The check ignores case, so a caller's "content-type" is kept. Without a body, no
                // Content-Type is added.
                if(!containsKey("Content-Type")) {
                    body?.let {
                        header {
                            name = "Content-Type"
                            setValue(it.contentType.mimeType)
                        }
                    }
                }

                // Accept defaults to JSON when the caller set none.
                if(!containsKey("Accept")) {
                    header {
                        name = "Accept"
                        setValue(ContentType.JSON.mimeType)
                    }
                }
            }

            //The inputs are good. Create the Request
            return Request(tmpUrl, method, headers, body)
        }

        fun configureHeaders(build: Headers.() -> Unit) {
            // Lists under the same exact name are replaced; a name differing only in case becomes
            // a second entry.
            headers.putAll(Headers().apply(build))
        }

        fun configureBody(build: JsonBody.Builder.() -> Unit) {
            val builder = JsonBody.Builder()
            builder.build()
            // Throws IllegalArgumentException when no content was set.
            val content = requireNotNull(builder.content)
            val json = JsonMapper.toJson(content).toString()
            // The declared size is the UTF-8 byte count, not the character count; "é" counts as 2.
            val body = json.toByteArray(Charsets.UTF_8)

            this.body = JsonBody(
                body.inputStream(),
                ContentType.JSON,
                body.size
            )
        }
    }
}
