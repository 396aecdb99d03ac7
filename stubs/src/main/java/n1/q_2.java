// Stand-in for the media library's format, under the project name media.TrackFormat, with the
// audio and video fields its builder n1.p_2 gives.
package n1;

import media.TrackFormat;

public class q_2 extends TrackFormat {
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final int blockAlign;
    public final int width;
    public final int height;
    public final float frameRate;
    public final float pixelRatio;

    public q_2(p_2 builder) {
        super(builder);
        id = builder.a;
        sampleMimeType = builder.m;
        initializationData = builder.p;
        channelCount = builder.E;
        sampleRate = builder.F;
        bitrate = builder.h;
        blockAlign = builder.n;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        pixelRatio = builder.pixelRatio;
    }
}
