/*
 * Data class bound by JAXB to an execution plan element. It holds three required text elements
 * (schema version, operation, status), an optional reason code, repeated parameter and step child
 * elements, and three required attributes for id, creation time and modification time. Every
 * scalar value is kept as a plain string, with no parsing or checking in the class, and the
 * propOrder list fixes the order in which child elements are written.
 */
package oracle.fmwplatform.configpatch.execution.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the protected fields directly, so the getters and setters
 * below take no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
  name = "ExecutionPlan",
  propOrder = { "schemaVersion", "operation", "status", "reasonCode", "parameter", "step" }
)
public class ExecutionPlan
{
  @XmlElement(required = true)
  protected String schemaVersion;
  @XmlElement(required = true)
  protected String operation;
  @XmlElement(required = true)
  protected String status;
  protected String reasonCode;
  protected List<Parameter> parameter;
  protected List<Step> step;
  @XmlAttribute(name = "id", required = true)
  protected String id;
  @XmlAttribute(name = "createTime", required = true)
  protected String createTime;
  @XmlAttribute(name = "modTime", required = true)
  protected String modTime;

  public ExecutionPlan() {
  }

  public String getSchemaVersion() {
    return this.schemaVersion;
  }

  public void setSchemaVersion(String value) {
    this.schemaVersion = value;
  }

  public String getOperation() {
    return this.operation;
  }

  public void setOperation(String value) {
    this.operation = value;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getReasonCode() {
    return this.reasonCode;
  }

  public void setReasonCode(String value) {
    this.reasonCode = value;
  }

  // The list is created on first access and returned live, and there is no setter, so callers add
  // parameters to the returned list; getStep works the same way for steps.
  public List<Parameter> getParameter() {
    if (this.parameter == null) {
      this.parameter = new ArrayList<>();
    }

    return this.parameter;
  }

  public List<Step> getStep() {
    if (this.step == null) {
      this.step = new ArrayList<>();
    }

    return this.step;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String value) {
    this.id = value;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(String value) {
    this.createTime = value;
  }

  public String getModTime() {
    return this.modTime;
  }

  public void setModTime(String value) {
    this.modTime = value;
  }
}
