/*
 * A service with an id, a type string and a name chosen from its English and Arabic variants.
 */
package networking.beans;

import helpers.StringHelper;

public class Service {
	private String type;
	private int id;
	private String serviceEn, serviceAr;

	public int getId() {
		return id;
	}

	public String getService() {
		return StringHelper.getLocalizedString(serviceEn, serviceAr);
	}

	public String getType() {
		return type;
	}
}
