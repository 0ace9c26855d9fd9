/*
 * Base for HTTP/2 frame writers that wrap another writer. Every method shown is final and passes
 * its arguments unchanged to the delegate, returning the delegate's result where there is one, so
 * subclasses cannot change how these calls are forwarded. The constructor checks the writer with
 * ViewUtils.checkNotNull before storing it.
 */
package net.lorralin;

import java.io.IOException;
import java.util.List;

import bytes.DataBuffer;

import framing.Http2ErrorCode;
import framing.Http2FrameWriter;
import framing.Http2Settings;

import app.store.ViewUtils;

public abstract class ForwardingFrameWriter implements Http2FrameWriter {

    /**
     * The writer every call is passed on to.
     */
    public final Http2FrameWriter delegate;

    public ForwardingFrameWriter(final Http2FrameWriter writer) {
        ViewUtils.checkNotNull(writer, "delegate");
        this.delegate = writer;
    }

    @Override
    public final void connectionPreface() throws IOException {
        delegate.connectionPreface();
    }

    @Override
    public final void headers(boolean finished, int streamId, List headerList) throws IOException {
        delegate.headers(finished, streamId, headerList);
    }

    /**
     * Callers see the delegate's limit unchanged, so data frames are sized by the wrapped writer.
     */
    @Override
    public final int maxDataLength() {
        return delegate.maxDataLength();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void data(boolean finished, int streamId, DataBuffer buffer, int length) throws IOException {
        // The same buffer object and length are handed on, so the delegate consumes the caller's
        // buffer.
        delegate.data(finished, streamId, buffer, length);
    }

    @Override
    public final void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public final void goAway(Http2ErrorCode errorCode, byte[] payload) throws IOException {
        delegate.goAway(errorCode, payload);
    }

    @Override
    public final void windowUpdate(int streamId, long increment) throws IOException {
        delegate.windowUpdate(streamId, increment);
    }

    @Override
    public final void settings(Http2Settings settings) throws IOException {
        delegate.settings(settings);
    }
}
