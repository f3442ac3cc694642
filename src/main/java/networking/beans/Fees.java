/*
 * Holds two Fee values, egp and usd, read through public fields or getters.
 */
package networking.beans;

public class Fees {

    public Fee egp;
    public Fee usd;

    public Fee getEgp() {
        return egp;
    }

    public Fee getUsd() {
        return usd;
    }
}
