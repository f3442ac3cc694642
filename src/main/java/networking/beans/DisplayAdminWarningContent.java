/*
 * Warning comment text in Arabic and English. getComment picks one through
 * StringHelper.getLocalizedString, while the other getters return each language as stored.
 */
package networking.beans;

import helpers.StringHelper;

@SuppressWarnings("unused")
public class DisplayAdminWarningContent {

    private String commentAr;
    private String commentEn;

    public String getComment(){
        return StringHelper.getLocalizedString(commentEn, commentAr);
    }

    public String getCommentAr() {
        return commentAr;
    }

    public String getCommentEn() {
        return commentEn;
    }
}
