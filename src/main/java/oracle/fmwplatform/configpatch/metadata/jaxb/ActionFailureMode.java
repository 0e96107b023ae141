package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionFailureMode.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ActionFailureMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="STOP"/>
 *     &lt;enumeration value="WARN"/>
 *     &lt;enumeration value="CONTINUE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ActionFailureMode")
@XmlEnum
public enum ActionFailureMode {

    /**
     * The constant names double as the XML values; renaming one changes what documents must
     * contain.
     */
    STOP,
    WARN,
    CONTINUE;

    public String value() {
        return name();
    }

    /**
     * An exact, case-sensitive match. An unknown value throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static ActionFailureMode fromValue(String v) {
        return valueOf(v);
    }

}
