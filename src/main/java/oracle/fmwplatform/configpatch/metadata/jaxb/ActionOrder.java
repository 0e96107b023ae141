package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActionOrder.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ActionOrder">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FIRST"/>
 *     &lt;enumeration value="DEFAULT"/>
 *     &lt;enumeration value="LAST"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ActionOrder")
@XmlEnum
public enum ActionOrder {

    /**
     * The XML values are these exact names. Declaration order fixes ordinal() and compareTo:
     * FIRST, then DEFAULT, then LAST.
     */
    FIRST,
    DEFAULT,
    LAST;

    public String value() {
        return name();
    }

    /**
     * An exact, case-sensitive match. An unknown value throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static ActionOrder fromValue(String v) {
        return valueOf(v);
    }

}
