/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available).
 */
package com.oracle.cie.external.domain.info;

public class DomainTemplateInfo {

    private final String name;
    private final String location;
    private final String version;
    private final DomainComponentInfo component;

    DomainTemplateInfo(String name, String location, String version, DomainComponentInfo component) {
        this.name = name;
        this.location = location;
        this.version = version;
        this.component = component;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getVersion() {
        return version;
    }

    public DomainComponentInfo getDomainComponentInfo() {
        return component;
    }
}
