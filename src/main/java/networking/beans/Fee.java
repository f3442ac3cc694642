package networking.beans;

/**
 * One currency's fee in Fees; nothing reads its contents.
 */
public class Fee {
}
