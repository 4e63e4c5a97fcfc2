package com.taldevia.exemple;

/**
 * A product that a cart holds.
 */
public class Item extends Object {

	/** The kinds of item. */
	public enum Kind {
		/**
		 * Cart.getDiscount gives BOOK a fixed discount of 1; the other kinds use the per-name
		 * discount.
		 */
		FOOD, BOOK, OTHER
	}

	private final String name;

	protected int price;

	private Kind kind;

	public Item(String aName, int aPrice, Kind aKind) {
		super();
		this.name = aName;
		this.price = aPrice;
		this.kind = aKind;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public Kind getKind() {
		return kind;
	}
}
