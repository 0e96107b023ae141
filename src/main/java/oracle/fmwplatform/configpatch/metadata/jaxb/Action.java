package oracle.fmwplatform.configpatch.metadata.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Action complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Action">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{}ActionType"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="category" type="{}ActionCategory" maxOccurs="unbounded"/>
 *         &lt;element name="order" type="{}ActionOrder"/>
 *         &lt;element name="failureMode" type="{}ActionFailureMode"/>
 *         &lt;element name="parameter" type="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="prereqInventoryEntryReference" type="{}InventoryEntryReference" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="inventoryEntryReference" type="{}InventoryEntryReference" minOccurs="0"/>
 *         &lt;element name="executionDirective" type="{}ExecutionDirective" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="lifecycleHint" type="{}LifecycleHint" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Action", propOrder = { "type", "name", "category", "order", "failureMode", "parameter",
		"prereqInventoryEntryReference", "inventoryEntryReference", "executionDirective", "lifecycleHint" })
public class Action {

	// Bound by field, and propOrder sets the element order; it must list these field names
	// exactly. The required flags describe the schema only; the setters accept null.
	@XmlElement(required = true)
	protected ActionType type;
	@XmlElement(required = true)
	protected String name;
	// The schema demands at least one category, but the list in memory may be empty. getCategory()
	// never returns null.
	@XmlElement(required = true)
	protected List<ActionCategory> category;
	@XmlElement(required = true)
	protected ActionOrder order;
	@XmlElement(required = true)
	protected ActionFailureMode failureMode;
	// Fields without annotations are still bound under field access, and the element name defaults
	// to the field name, e.g. "parameter". Zero or more may appear.
	protected List<Parameter> parameter;
	// Holds zero or more prerequisite references. The single reference below has the same type but
	// allows at most one.
	protected List<InventoryEntryReference> prereqInventoryEntryReference;
	// Optional single value. Unlike the list fields, it is not created on demand and reads as null
	// when absent.
	protected InventoryEntryReference inventoryEntryReference;
	protected List<ExecutionDirective> executionDirective;
	protected List<LifecycleHint> lifecycleHint;
	// Written as an attribute of the action element, so it is not part of propOrder.
	@XmlAttribute(name = "id", required = true)
	protected String id;

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link ActionType }
	 *
	 */
	public ActionType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is {@link ActionType }
	 *
	 */
	public void setType(ActionType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the category property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the category property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getCategory().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ActionCategory }
	 *
	 *
	 */
	public List<ActionCategory> getCategory() {
		// Created on first access, so callers can add to the result directly and never see null.
		if (category == null) {
			category = new ArrayList<ActionCategory>();
		}
		return this.category;
	}

	/**
	 * Gets the value of the order property.
	 *
	 * @return possible object is {@link ActionOrder }
	 *
	 */
	public ActionOrder getOrder() {
		return order;
	}

	/**
	 * Sets the value of the order property.
	 *
	 * @param value allowed object is {@link ActionOrder }
	 *
	 */
	public void setOrder(ActionOrder value) {
		this.order = value;
	}

	/**
	 * Gets the value of the failureMode property.
	 *
	 * @return possible object is {@link ActionFailureMode }
	 *
	 */
	public ActionFailureMode getFailureMode() {
		return failureMode;
	}

	/**
	 * Sets the value of the failureMode property.
	 *
	 * @param value allowed object is {@link ActionFailureMode }
	 *
	 */
	public void setFailureMode(ActionFailureMode value) {
		this.failureMode = value;
	}

	/**
	 * Gets the value of the parameter property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the parameter property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getParameter().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Parameter
	 * }
	 *
	 *
	 */
	public List<Parameter> getParameter() {
		if (parameter == null) {
			parameter = new ArrayList<Parameter>();
		}
		return this.parameter;
	}

	/**
	 * Gets the value of the prereqInventoryEntryReference property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the prereqInventoryEntryReference property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPrereqInventoryEntryReference().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InventoryEntryReference }
	 *
	 *
	 */
	public List<InventoryEntryReference> getPrereqInventoryEntryReference() {
		// Empty when the action lists no prerequisites. The same on-demand creation applies to the
		// other list getters below.
		if (prereqInventoryEntryReference == null) {
			prereqInventoryEntryReference = new ArrayList<InventoryEntryReference>();
		}
		return this.prereqInventoryEntryReference;
	}

	/**
	 * Gets the value of the inventoryEntryReference property.
	 *
	 * @return possible object is {@link InventoryEntryReference }
	 *
	 */
	public InventoryEntryReference getInventoryEntryReference() {
		return inventoryEntryReference;
	}

	/**
	 * Sets the value of the inventoryEntryReference property.
	 *
	 * @param value allowed object is {@link InventoryEntryReference }
	 *
	 */
	public void setInventoryEntryReference(InventoryEntryReference value) {
		this.inventoryEntryReference = value;
	}

	/**
	 * Gets the value of the executionDirective property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the executionDirective property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getExecutionDirective().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ExecutionDirective }
	 *
	 *
	 */
	public List<ExecutionDirective> getExecutionDirective() {
		if (executionDirective == null) {
			executionDirective = new ArrayList<ExecutionDirective>();
		}
		return this.executionDirective;
	}

	/**
	 * Gets the value of the lifecycleHint property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the lifecycleHint property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getLifecycleHint().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LifecycleHint }
	 *
	 *
	 */
	public List<LifecycleHint> getLifecycleHint() {
		if (lifecycleHint == null) {
			lifecycleHint = new ArrayList<LifecycleHint>();
		}
		return this.lifecycleHint;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setId(String value) {
		this.id = value;
	}

}
