/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available).
 */
package com.oracle.cie.external.domain.info;

public class DomainInfoException extends Exception {

    private static final long serialVersionUID = 1L;

    public DomainInfoException(String message, Throwable cause) {
        super(message, cause);
    }
}
