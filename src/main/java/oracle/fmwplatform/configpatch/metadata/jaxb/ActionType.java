package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActionType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ActionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CLASS"/>
 *     &lt;enumeration value="WLST_ACTION"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ActionType")
@XmlEnum
public enum ActionType {

    /**
     * The XML values are these exact names, so renaming a constant changes what the documents must
     * say.
     */
    CLASS,
    WLST_ACTION;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. Any other string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static ActionType fromValue(String v) {
        return valueOf(v);
    }

}
