/*
 * A specialization with an id, a clntCatId and a localized name.
 */
package networking.beans;

import helpers.StringHelper;

public class Specialization {
	private int id, clntCatId;
	private String nameEn, nameAr;

	/**
	 * Equal to any Specialization with the same id, with name and clntCatId ignored.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof Specialization && ((Specialization) o).getId() == id;
	}

	public int getClntCatId() {
		return clntCatId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return StringHelper.getLocalizedString(nameEn, nameAr);
	}

}
