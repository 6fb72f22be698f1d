/*
 * Declares an empty abstract base class, which TextureVideoView extends.
 */
package app.video;

public abstract class VideoViewBase {
}
