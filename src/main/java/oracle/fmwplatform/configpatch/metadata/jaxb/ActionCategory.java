package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionCategory.
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ActionCategory">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OFFLINE"/>
 *     &lt;enumeration value="ONLINE"/>
 *     &lt;enumeration value="NO_DOWNTIME"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ActionCategory")
@XmlEnum
public enum ActionCategory {

    OFFLINE,
    ONLINE,
    NO_DOWNTIME;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so matching is exact and case-sensitive. An unknown string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static ActionCategory fromValue(String v) {
        return valueOf(v);
    }

}
