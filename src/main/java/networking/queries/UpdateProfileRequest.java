/*
 * Collects profile fields to send: prefix and country ids, language ids, email, mobile number,
 * name and title in English and Arabic, and gender.
 */
package networking.queries;

import java.util.List;

public class UpdateProfileRequest {
    /**
     * prefix and country are boxed so they stay null until set, even though their setters take a
     * plain int that is autoboxed.
     */
    Integer prefix;
    Integer country;
    List<Integer> languages;
    String email;
    String mobileNum;
    String nameEn, nameAr;
    String titleEn, titleAr;
    String gender;

    public void setPrefix(int prefix) {
        this.prefix = prefix;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here.
     */
    public void setLanguages(List<Integer> languages) {
        this.languages = languages;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
