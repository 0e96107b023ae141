/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available).
 */
package com.oracle.cie.external.domain.info;

public class DomainComponentInfo {

    private final String name;
    private final String version;
    private final String oraHome;

    DomainComponentInfo(String name, String version, String oraHome) {
        this.name = name;
        this.version = version;
        this.oraHome = oraHome;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getOraHome() {
        return oraHome;
    }
}
