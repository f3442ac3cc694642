/*
 * Holds a list of services, each exposing an id and a name picked between its English and Arabic
 * fields by StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.util.ArrayList;

public class ServicesDetails {
    private ArrayList<Service> services;

    /**
     * Returns the stored list itself, so callers' changes show up here; null until set.
     */
    public ArrayList<Service> getServices() {
        return services;
    }

    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }

    public static class Service {
        private int serviceId;
        private String serviceNameEn, serviceNameAr;

        public int getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return StringHelper.getLocalizedString(serviceNameEn, serviceNameAr);
        }
    }
}
