/*
 * Exposes one named signal with value 1 as a one-element array.
 */
package ads;

public final class AdSignals {

    public static final g5.c_2 additionalVideoCsi =
            new g5.c_2("additional_video_csi", 1L);

    public static final g5.c_2[] signals = {additionalVideoCsi};
}
