package oracle.fmwplatform.configpatch.metadata.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * oracle.fmwplatform.configpatch.metadata.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI must stay in step with namespace = "" on the element declaration
     * below, or the root element will not be recognised.
     */
    private static final QName _ConfigurationMetadata_QNAME = new QName("", "configurationMetadata");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: oracle.fmwplatform.configpatch.metadata.jaxb
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConfigurationMetadata }
     *
     */
    public ConfigurationMetadata createConfigurationMetadata() {
        // The no-argument form returns a bare object. The overload below wraps one as a root
        // element.
        return new ConfigurationMetadata();
    }

    /**
     * Create an instance of {@link InventoryEntryReference }
     *
     */
    public InventoryEntryReference createInventoryEntryReference() {
        return new InventoryEntryReference();
    }

    /**
     * Create an instance of {@link Action }
     *
     */
    public Action createAction() {
        return new Action();
    }

    /**
     * Create an instance of {@link Parameter }
     *
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ConfigurationMetadata }{@code >}
     *
     */
    @XmlElementDecl(namespace = "", name = "configurationMetadata")
    public JAXBElement<ConfigurationMetadata> createConfigurationMetadata(ConfigurationMetadata value) {
        // This wrapper is needed to marshal ConfigurationMetadata as a document root, since the
        // class has no @XmlRootElement. A null scope marks it as a global element.
        return new JAXBElement<ConfigurationMetadata>(_ConfigurationMetadata_QNAME, ConfigurationMetadata.class,
                null, value);
    }


}
