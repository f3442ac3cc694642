/*
 * Client details parsed from JSON; yearOfBirth is a boxed Integer so it stays null when no year is
 * sent.
 */
package networking.beans;

public class ClientInfo {
    private String gender;
    private String username;
    private Integer yearOfBirth;

    public String getGender() {
        return gender;
    }

    public String getUsername() {
        return username;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }
}
