/*
 * Keeps items with a discount per item name and sums their prices less discounts. getTotal asks
 * getDiscount for each item, and getDiscount reads the map that add fills.
 */
package com.taldevia.exemple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A cart of items, with a discount by item name.
 */
public class Cart {

	private final List<Item> items = new ArrayList<Item>();

	private final Map<String, Integer> discounts = new HashMap<String, Integer>();

	public void add(Item anItem, int aDiscount) {
		items.add(anItem);
		// A second add with the same name replaces the stored discount, so both items then use the
		// later one.
		discounts.put(anItem.getName(), aDiscount);
	}

	public int getTotal() {
		int total = 0;
		for (Item anItem : items) {
			total = total + anItem.getPrice() - getDiscount(anItem);
		}
		return total;
	}

	public int count(Object aValue) {
		int aCount = 0;
		for (int i = 0; i < items.size(); i++) {
			if (aValue instanceof Item) {
				Item anItem = (Item) aValue;
				if (items.get(i) == anItem) {
					aCount++;
				}
			} else {
				// A non-Item value sets -1 on each pass, so the result is -1 for a non-empty cart
				// but 0 for an empty one, where the loop never runs.
				aCount = -1;
			}
		}
		return aCount;
	}

	public int getDiscount(Item anItem) {
		int aDiscount = 0;
		switch (anItem.getKind()) {
		// Books get 1 off whatever add stored for their name.
		case BOOK:
			aDiscount = 1;
			break;
		default:
			if (discounts.get(anItem.getName()) != null) {
				aDiscount = discounts.get(anItem.getName());
			}
		}
		return aDiscount;
	}

	public int parse(String aText) {
		try {
			return Integer.parseInt(aText);
		} catch (NumberFormatException e) {
			// Null or non-numeric text, such as "x", gives 0.
			return 0;
		}
	}

	@Override
	public String toString() {
		//@DART@BEFORE@REPLACE:		String aText = "Dart cart";
		String aText = "Java cart";
		//@DART@BEFORE@IGNORE
		aText = aText + " of " + items.size() + " items";
		//@DART@AFTER@REPLACE:    System.out.println("printed by Dart");
		System.out.println("printed by Java");
		//@DART@AFTER@IGNORE
		System.out.println(aText.length());
		return aText;
	}
}
