package com.taldevia.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * General helpers on collections and strings.
 */
public class Util {

	/**
	 * Checks whether a collection is null or holds no item.
	 *
	 * @param aCollection
	 *            the a collection
	 * @return true, if null or empty
	 */
	public static boolean isEmptyOrNullCollection(Collection<?> aCollection) {
		return (aCollection == null) || aCollection.isEmpty();
	}

	/**
	 * Checks whether a string is null or "".
	 *
	 * @param aString
	 *            the a string
	 * @return true, if null or empty
	 */
	public static boolean isEmptyOrNullString(String aString) {
		return (aString == null) || aString.isEmpty();
	}

	/**
	 * Joins the items of a collection with a separator; for items a and b and ',' this gives "a,b".
	 *
	 * @param aCollection
	 *            the a collection
	 * @param aSeparator
	 *            the a separator
	 * @return the joined string
	 */
	public static String formatCollectionAsString(Collection<?> aCollection, char aSeparator) {
		StringBuilder buffer = new StringBuilder();
		// A null and an empty collection both give "".
		if (!isEmptyOrNullCollection(aCollection)) {
			boolean isFirst = true;
			for (Object anItem : aCollection) {
				if (!isFirst) {
					buffer.append(aSeparator);
				}
				// StringBuilder.append(Object) uses String.valueOf, so a null item appears as
				// "null".
				buffer.append(anItem);
				isFirst = false;
			}
		}
		return buffer.toString();
	}

	/**
	 * Splits a string on a separator; empty items are kept, so "a\n\nb" gives "a", "", "b".
	 *
	 * @param aString
	 *            the a string
	 * @param aSeparator
	 *            the a separator
	 * @return the list of items
	 */
	public static List<String> parseAsStringList(String aString, char aSeparator) {
		List<String> aList = new ArrayList<String>();
		int aStart = 0;
		// aString must not be null. An empty string gives one empty item, and a trailing separator
		// gives a trailing empty item, so "a," gives "a" and "".
		for (int i = 0; i < aString.length(); i++) {
			if (aString.charAt(i) == aSeparator) {
				aList.add(aString.substring(aStart, i));
				aStart = i + 1;
			}
		}
		// The text after the last separator, or the whole string when there is no separator, is
		// always the final item.
		aList.add(aString.substring(aStart));
		return aList;
	}
}
