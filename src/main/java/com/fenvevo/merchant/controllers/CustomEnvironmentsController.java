/*
 * Facade over EnvironmentUtil and CoreState for listing, selecting, adding, editing and deleting
 * environments. Each environment has a name, root, RPC, API and Firebase URLs, and a
 * deprecated-headers flag. Every method delegates in a single call except containsEnvironment,
 * which scans the list itself.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.util.EnvironmentUtil;

import java.util.List;

import javax.inject.Inject;

public class CustomEnvironmentsController {

    @Inject
    public CustomEnvironmentsController() {
    }

    public CoreState.Environment getEnvironmentByName(String environmentName) {
        return EnvironmentUtil.getEnvironment(environmentName);
    }

    public List<CoreState.Environment> getEnvironments() {
        return EnvironmentUtil.getEnvironmentsAsList();
    }

    public String getSelectedEnvironment() {
        return CoreState.Instance().getSelectedEnvironment();
    }

    /**
     * Compares names case-sensitively with equals, so an empty list or a null name gives false.
     */
    public boolean containsEnvironment(String name) {
        List<CoreState.Environment> environments = EnvironmentUtil.getEnvironmentsAsList();
        for (CoreState.Environment environment : environments) {
            if (environment.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void setSelectedEnvironment(String environmentName) {
        EnvironmentUtil.setSelectedEnvironment(environmentName);
    }

    public void addCustomEnvironment(String name, String rootUrl, String rpcUrl, String apiUrl,
                                     String firebaseUrl, boolean allowsDeprecatedHeaders) {
        EnvironmentUtil.addCustomEnvironment(name, rootUrl, rpcUrl, apiUrl, firebaseUrl,
                allowsDeprecatedHeaders);
    }

    /**
     * name identifies the entry to change and newName is passed with it; the call delegates to
     * EnvironmentUtil.editSelectedEnvironment.
     */
    public void editCustomEnvironment(String name, String newName, String rootUrl, String rpcUrl,
                                      String apiUrl, String firebaseUrl,
                                      boolean allowsDeprecatedHeaders) {
        EnvironmentUtil.editSelectedEnvironment(name, newName, rootUrl, rpcUrl, apiUrl,
                firebaseUrl, allowsDeprecatedHeaders);
    }

    public void deleteCustomEnvironment(String name) {
        EnvironmentUtil.deleteCustomEnvironment(name);
    }

}
