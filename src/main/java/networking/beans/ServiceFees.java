/*
 * Price of one service in one country, with the country's code, currency, name and a hide flag.
 * Equals and hashCode rest on the service id alone, while getId combines country and service.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.util.Objects;

public class ServiceFees {
	/**
	 * The English currency field reads the JSON key countryCurrency, while the Arabic field keeps
	 * its own name.
	 */
	public class Country {
		private int id;
		private String countryCode;
		@SerializedName("countryCurrency")
		private String countryCurrencyEn;
		private String countryCurrencyAr;
		private String countryNameEn, countryNameAr;

		private boolean hideIfUnspecifiedPricing;

		public String getCountryCode() {
			return countryCode;
		}

		public String getCountryCurrency() {
			return StringHelper.getLocalizedString(countryCurrencyEn, countryCurrencyAr);
		}

		public String getCountryName() {
			return StringHelper.getLocalizedString(countryNameEn, countryNameAr);
		}

		public int getId() {
			return id;
		}

		public boolean isHideIfUnspecifiedPricing() {
			return hideIfUnspecifiedPricing;
		}
	}

	private Country country;
	private String price;
	private Service service;
	private boolean isTherapistEnabled;

	/**
	 * Compares service ids only, so fees for the same service in two countries are equal.
	 * Integer.equals compares values after the other id is boxed.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ServiceFees that = (ServiceFees) o;

		return Integer.valueOf(service.getId()).equals(that.service.getId());
	}

	public Country getCountry() {
		return country;
	}

	/**
	 * Country id then service id, joined by "_", with "~" for a missing part. For example, country 3
	 * with service 12 gives "3_12".
	 */
	public String getId() {
		return new StringBuilder()
				.append(country != null ? String.valueOf(country.getId()) : "~")
				.append('_')
				.append(service != null ? String.valueOf(service.getId()) : "~")
				.toString();

	}

	public String getPrice() {
		return price;
	}

	public Service getService() {
		return service;
	}

	/**
	 * Hashes the same service id that equals compares, so equal objects get equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(service.getId());
	}

	public boolean isTherapistEnabled() {
		return isTherapistEnabled;
	}
}
