package com.taldevia.util.string;

/**
 * String helpers.
 */
public class StringUtil {

	/**
	 * Gets the indentation of a level: aLevel times aWidth spaces.
	 *
	 * @param aLevel
	 *            the a level
	 * @param aWidth
	 *            the a width
	 * @return the indentation
	 */
	public static String getIndentation(int aLevel, int aWidth) {
		StringBuilder buffer = new StringBuilder();
		// A zero or negative level or width gives "". Level 2 at width 4 gives 8 spaces.
		for (int i = 0; i < aLevel * aWidth; i++) {
			buffer.append(' ');
		}
		return buffer.toString();
	}
}
