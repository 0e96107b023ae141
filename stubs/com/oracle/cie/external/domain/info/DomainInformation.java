/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available): the templates a domain was built from.
 */
package com.oracle.cie.external.domain.info;

import java.util.List;

public class DomainInformation {

    private final List<DomainTemplateInfo> templates;

    DomainInformation(List<DomainTemplateInfo> templates) {
        this.templates = templates;
    }

    public List<DomainTemplateInfo> getDomainTemplateInfo() {
        return templates;
    }
}
