/*
 * Wraps a response's list of services in one public field, left null until assigned.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.Service;

public class ServicesResponse {
    public ArrayList<Service> services;
}
