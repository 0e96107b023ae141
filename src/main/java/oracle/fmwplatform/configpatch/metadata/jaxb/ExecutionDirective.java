package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ExecutionDirective.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ExecutionDirective">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DEDUPLICATION_ELIGIBLE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ExecutionDirective")
@XmlEnum
public enum ExecutionDirective {

    /**
     * This is the only accepted value. The constant name is also the XML text.
     */
    DEDUPLICATION_ELIGIBLE;

    public String value() {
        return name();
    }

    /**
     * Any string other than the exact constant name throws IllegalArgumentException; null throws
     * NullPointerException.
     */
    public static ExecutionDirective fromValue(String v) {
        return valueOf(v);
    }

}
