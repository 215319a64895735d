/*
 * Holds a display name and an int id that AppGridAdapter uses as a grid cell's label and image
 * resource.
 */
package net.solrolor.learncooking.adapter;

public final class Category {
	private int id;
	private String name;
	private int index;

	private Category(String name, int id) {
		this.name = name;
		this.id = id;
		this.index = 0;
	}

	/**
	 * The byte argument is not used.
	 */
	public Category(String name, int id, byte b) {
		this(name, id);
	}

	public final int getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}
}
