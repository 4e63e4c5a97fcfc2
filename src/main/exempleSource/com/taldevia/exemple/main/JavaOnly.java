//@DART@CLASSIGNORE
package com.taldevia.exemple.main;

import com.taldevia.exemple.Cart;

/**
 * Kept out of the Dart translation by its first line; in a folder of its own, so that no Dart
 * file imports it.
 */
public class JavaOnly {

	/**
	 * This prints 0, since a new cart holds no items.
	 */
	public static void main(String[] args) {
		System.out.println(new Cart().getTotal());
	}
}
