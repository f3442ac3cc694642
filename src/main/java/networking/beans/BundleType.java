/*
 * Session bundle option whose equality depends only on id, so two bundles with the same id but
 * different session counts or discounts compare equal.
 */
package networking.beans;

public class BundleType {
    private int id;
    private int numberOfSessions;
    private int lifetimeInDays;
    private int servId;
    /**
     * A boxed Float, so it stays null when no discount is sent.
     */
    private Float discountPercent;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof BundleType && ((BundleType)obj).getId() == id;
    }

    public Float getDiscountPercent() {
        return discountPercent;
    }

    public int getId() {
        return id;
    }

    public int getLifetimeInDays() {
        return lifetimeInDays;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public int getServId() {
        return servId;
    }
}
