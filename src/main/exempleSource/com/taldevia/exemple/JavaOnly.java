//@DART@CLASSIGNORE
package com.taldevia.exemple;

/**
 * Kept out of the Dart translation by its first line.
 */
public class JavaOnly {

	public static void main(String[] args) {
		System.out.println(new Cart().getTotal());
	}
}
