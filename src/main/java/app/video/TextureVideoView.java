/*
 * Declares a final, empty subclass of VideoViewBase that adds no members.
 */
package app.video;

public final class TextureVideoView extends VideoViewBase {}
