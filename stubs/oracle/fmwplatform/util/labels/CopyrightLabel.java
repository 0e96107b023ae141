/*
 * Stand-in for the Oracle Fusion Middleware platform utilities' CopyrightLabel
 * (not publicly available).
 */
package oracle.fmwplatform.util.labels;

public class CopyrightLabel {

    private CopyrightLabel() {
    }

    public static String getLabel(String fromYear, String toYear) {
        return "Copyright (c) " + fromYear + ", " + toYear + ", Oracle and/or its affiliates. All rights reserved.";
    }
}
