/*
 * Mutable record of one cookbook row, filled by CookbookDatabase's queries. id, typeId and
 * indexInType hold the row's text values, favorite holds is_favorite (queryFavorites picks rows
 * where it is 1), and resourceId is the raw picture id derived from typeId and indexInType, or 0
 * when no such resource exists.
 */
package net.solrolor.learncooking.data;

public final class Recipe {
	private int favorite;
	private String indexInType;
	private String material;
	private String method;
	private String name;
	private int resourceId;
	private String id;
	private String typeId;

	public final String getTypeId() {
		return this.typeId;
	}

	public final void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public final void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public final String getIndexInType() {
		return this.indexInType;
	}

	public final void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public final void setIndexInType(String indexInType) {
		this.indexInType = indexInType;
	}

	public final String getMaterial() {
		return this.material;
	}

	public final void setMaterial(String material) {
		this.material = material;
	}

	public final String getMethod() {
		return this.method;
	}

	public final void setMethod(String method) {
		this.method = method;
	}

	public final String getId() {
		return this.id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getResourceId() {
		return this.resourceId;
	}

	public final int getFavorite() {
		return this.favorite;
	}
}
