package app.video;

import android.view.View;

/**
 * Video rendering surface.
 */
public interface VideoSurface {

	/**
	 * Set the type of video stretching
	 *
	 * @param scaleType the type of video stretching
	 */
	void setScaleType(final int scaleType);

	/**
	 * Set the video screen rotation angle
	 * @param angle the video screen rotation angle
	 */
	void setVideoRotation(final int angle);
	/**
	 * @return the view of this surface
	 */
	View getView();
}
