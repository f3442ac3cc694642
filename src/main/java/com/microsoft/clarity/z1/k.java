/*
 * Groups static methods that each take a VideoRendererEventListener plus event data such as a
 * decoder name, timing values, a format, decoder counters or a video size. Every body is empty, so
 * a call never reaches the listener and has no effect.
 */
package com.microsoft.clarity.z1;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class k {
    public static void a(VideoRendererEventListener videoRendererEventListener, int i, long j) {
    }

    public static void b(VideoRendererEventListener videoRendererEventListener, Object obj, long j) {
    }

    public static void c(VideoRendererEventListener videoRendererEventListener, Exception exc) {
    }

    public static void d(VideoRendererEventListener videoRendererEventListener, String str, long j, long j2) {
    }

    public static void e(VideoRendererEventListener videoRendererEventListener, String str) {
    }

    public static void f(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void g(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void h(VideoRendererEventListener videoRendererEventListener, long j, int i) {
    }

    @Deprecated
    public static void i(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    /**
     * The reuse evaluation may be null, which is harmless because it is never read.
     */
    public static void j(VideoRendererEventListener videoRendererEventListener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void k(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {
    }
}
