/*
 * Offer flags for new and retained clients, plus a list of bundles that each pair an id with a
 * service id.
 */
package networking.beans;

import java.util.ArrayList;

public class OffersSettings {
	private boolean newClients;
	private boolean retainedClients;
	private ArrayList<BundleInfo> bundles = new ArrayList<>();

	public ArrayList<BundleInfo> getBundles() {
		// Swaps a null list for an empty one, so callers never get null.
		if (bundles == null)
			bundles = new ArrayList<>();
		return bundles;
	}

	public boolean isNewClients() {
		return newClients;
	}

	public boolean isRetainedClients() {
		return retainedClients;
	}

	public class BundleInfo {
		int id;
		int servId;

		public int getId() {
			return id;
		}

		public int getServId() {
			return servId;
		}
	}
}
