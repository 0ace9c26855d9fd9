/*
 * Shared header-field constants for HTTP/2 gRPC requests: both scheme values, the POST and GET
 * methods, and the gRPC content type.
 */
package net.lorralin;

import framing.HeaderField;

import grpc.Bytes;

public final class Http2Headers {

    public static final HeaderField SCHEME_HTTPS = new HeaderField(HeaderField.SCHEME_NAME, "https");

    public static final HeaderField SCHEME_HTTP = new HeaderField(HeaderField.SCHEME_NAME, "http");

    public static final HeaderField METHOD_POST = new HeaderField(HeaderField.METHOD_NAME, "POST");

    public static final HeaderField METHOD_GET = new HeaderField(HeaderField.METHOD_NAME, "GET");

    public static final HeaderField CONTENT_TYPE_GRPC = new HeaderField(Bytes.Grpc.CONTENT_TYPE, "application/grpc");

    /**
     * gRPC over HTTP/2 expects requests to declare te: trailers, since status arrives in trailers.
     */
    public static final HeaderField TE_TRAILERS = new HeaderField("te", "trailers");
}
