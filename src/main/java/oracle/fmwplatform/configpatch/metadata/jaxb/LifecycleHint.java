package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LifecycleHint.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LifecycleHint">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DOMAIN_CREATION"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "LifecycleHint")
@XmlEnum
public enum LifecycleHint {

    /**
     * This is the only accepted value, and its name is also the XML text.
     */
    DOMAIN_CREATION;

    public String value() {
        return name();
    }

    /**
     * Anything but the exact name throws IllegalArgumentException; null throws
     * NullPointerException.
     */
    public static LifecycleHint fromValue(String v) {
        return valueOf(v);
    }

}
