// Stand-in for the media library's format builder, under the project name media.FormatBuilder: a
// id, m sample MIME type, E channels, F sample rate, h bitrate, n block align, p initialization
// data, and the video size, frame rate and pixel ratio.
package n1;

import java.util.List;

import media.FormatBuilder;

public class p_2 extends FormatBuilder {
    public String a;
    public String m;
    public int E = -1;
    public int F = -1;
    public int h = -1;
    public int n = -1;
    public List<byte[]> p;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1;
    public float pixelRatio = 1;
}
