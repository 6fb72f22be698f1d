package app.video;

/**
 * Holds four integer values.
 */
public final class Quad {
	/**
	 * All four fields are public, mutable and start at zero until assigned.
	 */
	public int first;
	public int second;
	public int third;
	public int fourth;
}
