/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available).
 */
package com.oracle.cie.external.domain.info;

import java.io.File;

public class MWDomainInfoFactory {

    private MWDomainInfoFactory() {
    }

    public static MWDomainInfo getMiddlewareDomainInfo(String oracleHome) throws DomainInfoException {
        if (oracleHome == null || !new File(oracleHome).isDirectory()) {
            throw new DomainInfoException("Oracle home " + oracleHome + " is not a directory", null);
        }
        return new MWDomainInfo();
    }
}
