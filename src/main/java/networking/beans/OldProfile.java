/*
 * Profile text in which articles and awards are single lists. Certificates and the short
 * description are kept per language and chosen through StringHelper.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class OldProfile implements Serializable {
	ArrayList<String> articles, awards, certifEn, certifAr;
	String shortDescEn, shortDescAr;

	public ArrayList<String> getArticles() {
		return articles;
	}

	public ArrayList<String> getAwards() {
		return awards;
	}

	public ArrayList<String> getCertif() {
		return StringHelper.getLocalizedArray(certifEn, certifAr);
	}

	public String getShortDesc() {
		return StringHelper.getLocalizedString(shortDescEn, shortDescAr);
	}
}
