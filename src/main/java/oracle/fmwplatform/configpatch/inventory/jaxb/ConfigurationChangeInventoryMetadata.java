package oracle.fmwplatform.configpatch.inventory.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SchemaVersion"/>
 *         &lt;element ref="{}InventoryEntry" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "schemaVersion", "inventoryEntry" })
@XmlRootElement(name = "ConfigurationChangeInventoryMetadata")
public class ConfigurationChangeInventoryMetadata {

    // Bound by field, not by getter, so JAXB reads and writes these fields directly and the
    // getters' lazy list creation plays no part in unmarshalling. The names in propOrder must
    // match the field names exactly, and they fix the element order in the output: SchemaVersion
    // first, then every InventoryEntry.
    @XmlElement(name = "SchemaVersion", required = true)
    protected String schemaVersion;
    // Optional and repeatable. When a document has no InventoryEntry elements, this field stays
    // null until getInventoryEntry() is called.
    @XmlElement(name = "InventoryEntry")
    protected List<InventoryEntry> inventoryEntry;

    /**
     * Gets the value of the schemaVersion property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

    /**
     * Gets the value of the inventoryEntry property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the inventoryEntry property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getInventoryEntry().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConfigurationChangeInventoryMetadata.InventoryEntry }
     *
     *
     */
    public List<InventoryEntry> getInventoryEntry() {
        // Creating the list here means callers never get null. A null list and an empty list both
        // marshal to no InventoryEntry elements.
        if (inventoryEntry == null) {
            inventoryEntry = new ArrayList<InventoryEntry>();
        }
        return this.inventoryEntry;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Key"/>
     *         &lt;element ref="{}Date"/>
     *         &lt;element ref="{}ActionID" minOccurs="0"/>
     *         &lt;element ref="{}PatchID" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "key", "date", "actionID", "patchID" })
    public static class InventoryEntry {

        // A static nested class, because JAXB must be able to build it without an outer instance.
        // Key and Date are required by the schema but are not checked here. Date is held as a
        // plain String, so no date format is parsed or enforced.
        @XmlElement(name = "Key", required = true)
        protected String key;
        @XmlElement(name = "Date", required = true)
        protected String date;
        // ActionID and PatchID may be absent, and they read as null when they are.
        @XmlElement(name = "ActionID")
        protected String actionID;
        @XmlElement(name = "PatchID")
        protected String patchID;

        /**
         * Gets the value of the key property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getKey() {
            return key;
        }

        /**
         * Sets the value of the key property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setKey(String value) {
            this.key = value;
        }

        /**
         * Gets the value of the date property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getDate() {
            return date;
        }

        /**
         * Sets the value of the date property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setDate(String value) {
            this.date = value;
        }

        /**
         * Gets the value of the actionID property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getActionID() {
            return actionID;
        }

        /**
         * Sets the value of the actionID property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setActionID(String value) {
            this.actionID = value;
        }

        /**
         * Gets the value of the patchID property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getPatchID() {
            return patchID;
        }

        /**
         * Sets the value of the patchID property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setPatchID(String value) {
            this.patchID = value;
        }

    }

}
