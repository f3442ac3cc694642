/*
 * Three lists of Qualification entries for experience, education and certificates. Each list is
 * filled from the singular JSON key named in its SerializedName annotation, not from the plural
 * field name.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Qualifications implements Serializable {
	@SerializedName("experience")
	private ArrayList<Qualification> experiences;
	@SerializedName("education")
	private ArrayList<Qualification> educations;
	@SerializedName("certificate")
	private ArrayList<Qualification> certificates;

	public ArrayList<Qualification> getCertificates() {
		return certificates;
	}

	public ArrayList<Qualification> getEducations() {
		return educations;
	}

	public ArrayList<Qualification> getExperiences() {
		return experiences;
	}
}
